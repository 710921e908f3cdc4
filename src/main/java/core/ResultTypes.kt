package core

/** Which workshop the result screen asked storage access for. */
enum class CleanMode {
    Images,
    Files,
}

/** An image tool the result screen can go on to (null opens the images workshop). */
enum class ImageWorkshopType {
    Duplicates,
    Screenshots,
    Blurred,
    LargeImages,
}

/** A file tool the result screen can go on to (null opens the files workshop). */
enum class FileWorkshopType {
    Videos,
    Audios,
    Docs,
    Apks,
    LargeFiles,
}
