package model

import com.telmefen.abcleaner.R

/**
 * The groups of the antivirus result list, in display order; title names the group header.
 */
enum class ItemType(val title: Int) {
    Viruses(R.string.av_group_viruses),
    Dangerous(R.string.av_group_dangerous),
    Privacy(R.string.av_group_privacy),
}
