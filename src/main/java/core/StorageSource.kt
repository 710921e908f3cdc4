package core

/** Which home flow asked for storage access: the image cleaner or the files workshop. */
enum class StorageSource {
    Images,
    Files,
}
