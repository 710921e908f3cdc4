package app.common

import com.telmefen.abcleaner.R

/**
 * The kinds of files the file cleaner lists. The order matters: the first two are shown in a
 * grid, and the list's icons are chosen by ordinal. The names are the values of the
 * filesWorkType navigation argument.
 */
enum class FileCategory(val labelRes: Int, val iconRes: Int) {
    Images(R.string.category_images, R.drawable.ic_image),
    Videos(R.string.category_videos, R.drawable.ic_video),
    Audios(R.string.category_audios, R.drawable.ic_audio),
    Docs(R.string.category_docs, R.drawable.ic_extension_file),
    Apks(R.string.category_apks, R.drawable.ic_apk),
    Large(R.string.category_large, R.drawable.ic_extension_file);

    val titleRes: Int
        get() = labelRes
}
