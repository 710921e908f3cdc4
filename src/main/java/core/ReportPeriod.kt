package core

import com.telmefen.abcleaner.R

/**
 * The two storage-saved reports of the profile screen; title heads the card.
 */
enum class ReportPeriod(val title: Int) {
    Report10Days(R.string.report_last_10_days),
    ReportAllTime(R.string.report_all_time),
}
