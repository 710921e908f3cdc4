package app.common

import com.telmefen.abcleaner.R

/**
 * The image cleaner's tools. Screenshots and Large are the values of the screenshots screen's
 * category argument.
 */
enum class MediaCategory(val titleRes: Int, val iconRes: Int) {
    Duplicates(R.string.category_duplicates, R.drawable.ic_image),
    Screenshots(R.string.category_screenshots, R.drawable.ic_image),
    Blurred(R.string.category_blurred, R.drawable.ic_image),
    Large(R.string.category_large_images, R.drawable.ic_image);
}
