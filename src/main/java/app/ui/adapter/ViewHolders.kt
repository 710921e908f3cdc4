package app.ui.adapter

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintMultiViewBinding
import app.databinding.DualImageBinding
import app.databinding.ImagePairBinding
import app.databinding.ImageTextBinding
import app.databinding.ListItemBinding
import app.databinding.MixedListBinding
import app.databinding.TwoTextBinding
import com.telmefen.abcleaner.R

// View holders of the app's own adapters: each keeps its adapter next to its binding, and
// binding.root is the item view.

/** Tells a duplicates cluster card whether all its images after the first are checked. */
interface DuplicatesCallback {
    fun setAllChecked(allChecked: Boolean)
}

/** App-locker row (MultiTypeAdapter mode 0). */
class AppLockViewHolder(val adapter: MultiTypeAdapter, val binding: ImagePairBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * Duplicates cluster card (mode 1): firstView the nested image grid, secondView the count,
 * thirdView the select-all toggle, whose text follows the nested list's checked state.
 */
class ClusterViewHolder(val adapter: MultiTypeAdapter, val binding: ConstraintMultiViewBinding) :
    RecyclerView.ViewHolder(binding.root), DuplicatesCallback {
    override fun setAllChecked(allChecked: Boolean) {
        (binding.thirdView as TextView).setText(if (allChecked) R.string.deselectAll else R.string.selectAll)
    }
}

/** First (original) image of a duplicates cluster (mode 2, position 0). */
class OriginalImageViewHolder(val adapter: MultiTypeAdapter, val binding: DualImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Any later image of a duplicates cluster (mode 2). */
class DuplicateImageViewHolder(val adapter: MultiTypeAdapter, val binding: DualImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Image/video cell of the files grid (mode 4). */
class ImageViewHolder(val adapter: MultiTypeAdapter, val binding: DualImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Home threat row (mode 3); animation pulses the icon of a row that is not dangerous. */
class ThreatViewHolder(val adapter: MultiTypeAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val animation: Animation = AlphaAnimation(1f, 0.3f).apply {
        duration = 800L
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}

/** Notification cleaner row (mode 5). */
class NotificationViewHolder(val adapter: MultiTypeAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Spam blocker row (mode 7). */
class SpamViewHolder(val adapter: MultiTypeAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Permission row of the risk-app panel (mode 6). */
class PermissionViewHolder(val adapter: MultiTypeAdapter, val binding: TwoTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/** File row of the files list (FileListAdapter mode 1). */
class FileViewHolder(val adapter: FileListAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Blurred-photo cell (ImageAdapter mode 0). */
class BlurredViewHolder(val adapter: ImageAdapter, val binding: DualImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Screenshot cell (ImageAdapter mode 1). */
class ScreenshotViewHolder(val adapter: ImageAdapter, val binding: DualImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** App-manager row. */
class AppViewHolder(val adapter: AppManagerAdapter, val binding: MixedListBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Per-app data usage row. */
class NetworkAppViewHolder(val adapter: NetworkAppAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Add-plan page 0: weekly / monthly buttons. */
class ToggleHolder(val adapter: NetworkAddPlanAdapter, val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Add-plan page 1: first day of the period (secondView month-day picker, thirdView weekday picker). */
class PickerHolder(val adapter: NetworkAddPlanAdapter, val binding: ConstraintMultiViewBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Add-plan page 2: limit amount (secondView) and unit picker (thirdView). */
class ActionHolder(val adapter: NetworkAddPlanAdapter, val binding: ConstraintMultiViewBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Workshop tool row (variant 0). */
class ToolCategoryHolder(val adapter: WorkshopAdapter, val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Workshop file-category row (variant 1). */
class FileCategoryHolder(val adapter: WorkshopAdapter, val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Workshop media-category row (variant 2). */
class MediaCategoryHolder(val adapter: WorkshopAdapter, val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Label/value row of a system-monitor card (InfoAdapter). */
class InfoViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
