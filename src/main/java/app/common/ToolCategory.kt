package app.common

import com.telmefen.abcleaner.R

/**
 * The antivirus tools of the workshop. The constant's name is the scan type handed to the
 * antivirus screen (its antivirusWork argument) and ends the reported click event.
 */
enum class ToolCategory(val iconRes: Int, val titleRes: Int) {
    FastScan(R.drawable.ic_tool_fast_scan, R.string.tool_fast_scan),
    FullScan(R.drawable.ic_tool_full_scan, R.string.tool_full_scan),
}
