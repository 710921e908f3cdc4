package common

import com.telmefen.abcleaner.R

/**
 * The rows of the settings screen, in display order: icon and title.
 */
enum class Setting(val imageRes: Int, val title: Int) {
    Share(R.drawable.ic_setting_share, R.string.setting_share),
    Terms(R.drawable.ic_setting_terms, R.string.setting_terms),
    Privacy(R.drawable.ic_setting_privacy, R.string.setting_privacy),
}
