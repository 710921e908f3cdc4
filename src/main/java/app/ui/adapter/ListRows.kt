package app.ui.adapter

import adapters.ListItem
import androidx.recyclerview.widget.RecyclerView
import common.Setting
import core.CleanerFeature
import core.ReportPeriod

// The row types of the delegate-built lists; TypeFilter picks the delegate for each by its class.

/** Home feature card. */
class HeaderRow(val content: CleanerFeature) : ListItem

/** Home "Files workshop" card. */
class FilesWorkshopRow : ListItem

/** Home "System monitor" card. */
class SystemMonitorRow : ListItem

/** Home "Images workshop" card. */
class ImagesWorkshopRow : ListItem

/** Home "Network helper" wide card (TypeFilter kind 3; Home lists the helper as a feature card). */
class NetworkHelperRow : ListItem

/** Home protection header; adapter is the nested threat list. */
class ProtectionRow(val adapter: MultiTypeAdapter) : ListItem

/** Network per-app usage card; adapter lists the apps. */
class AppUsageRow(val adapter: NetworkAppAdapter) : ListItem

/** Network usage chart card. */
class UsageChartRow : ListItem

/** Network plan card (shown when a plan limit is stored). */
class PlanRow : ListItem

/** Network "no plan yet" card. */
class NoPlanRow : ListItem

/** Profile storage-saved card for one period. */
class ContentRow(val period: ReportPeriod) : ListItem

/** Settings row. */
class SpacerRow(val content: Setting) : ListItem

/**
 * System-monitor row: icon and title resources, the nested label/value list, and a status
 * percentage (0 or below hides the indicator).
 */
class ActionRow(val icon: Int, val text: Int, val adapter: RecyclerView.Adapter<*>, val progress: Int) : ListItem
