/*
 * Toggles the selection or lock state of one list item on a tap, then updates that row's icon or
 * checkbox and the label on the owning screen. The type code decides how the three constructor
 * values are cast, so each caller must pass subject, owner and host in the order its branch
 * expects, or the casts throw ClassCastException. Any code other than 0 to 5 takes the screenshot
 * branch.
 */
package app.ui.adapter

import android.view.View
import android.widget.CheckBox

import androidx.lifecycle.viewModelScope

import app.diagnostics.AppsViewModel
import app.imagestore.ImageStoreFile

import app.applist.AppItem

import com.telmefen.abcleaner.fragments.AppLockerFragment
import com.telmefen.abcleaner.fragments.BlurredFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.ScreenshotsFragment

import app.files.FileItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemClickHandler(
    private val type: Int, // selects which item the click toggles and which row and screen get refreshed
    private val subject: Any?,
    private val owner: Any?,
    private val host: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val app = subject as AppItem; val adapter = owner as MultiTypeAdapter; val holder = host as AppLockViewHolder
                // Type 0 flips the lock flag first, then starts lockApp or unlockApp on the IO
                // dispatcher in the view model's scope. That work runs off the main thread while
                // the button text and the lock icon change at once.
                app.isLocked = !app.isLocked
                (adapter.host as AppLockerFragment).run {
                    val f = this; val current: AppsViewModel = f.appsViewModel
                    if (app.isLocked) current.viewModelScope.launch(Dispatchers.IO) { current.lockApp(app) }
                    else current.viewModelScope.launch(Dispatchers.IO) { current.unlockApp(app) }
                    // The tap must come while the fragment's binding is set, because binding!!
                    // throws when it is null.
                    f.binding!!.button.text = f.getString(2132017269, current.countSelectedApps())
                    holder.binding.secondImage.setImageResource(if (app.isLocked) 2131231256 else 2131231255)
                }
            }
            1 -> {
                val img = subject as ImageStoreFile; val h = owner as BlurredViewHolder; val adapter = host as ImageAdapter
                img.isChecked = !img.isChecked
                // Types 1, 2, 3 and 5 and the default branch all swap the same pair of check-state
                // drawables; they differ only in the holder they cast and the screen refresh they
                // call afterwards.
                h.binding.firstImage.setImageResource(if (img.isChecked) 2131231660 else 2131231661)
                (adapter.callback as BlurredFragment).updateToggleText()
            }
            2 -> {
                val img = subject as ImageStoreFile; val h = owner as OriginalImageViewHolder; val adapter = host as MultiTypeAdapter
                img.isChecked = !img.isChecked
                h.binding.firstImage.setImageResource(if (img.isChecked) 2131231660 else 2131231661)
                // Original and duplicate images refresh through the static
                // MultiTypeAdapter.checkAllSelected, given the adapter, rather than through a
                // fragment method.
                MultiTypeAdapter.checkAllSelected(adapter)
            }
            3 -> {
                val img = subject as ImageStoreFile; val h = owner as DuplicateImageViewHolder; val adapter = host as MultiTypeAdapter
                img.isChecked = !img.isChecked
                h.binding.firstImage.setImageResource(if (img.isChecked) 2131231660 else 2131231661)
                MultiTypeAdapter.checkAllSelected(adapter)
            }
            4 -> {
                val f = subject as FileItem; val h = owner as FileViewHolder; val adapter = host as FileListAdapter
                // Type 4 is a tap on a file row rather than on its box. The item flips here, and
                // the checkbox is then synced to it, with code 3 for the reattached listener.
                f.isChecked = !f.isChecked
                // Detach the listener before setting isChecked, so the programmatic change does
                // not toggle the item a second time, then attach it again for taps on the box.
                h.binding.run { (checkBox as CheckBox).setOnCheckedChangeListener(null); (checkBox as CheckBox).isChecked = f.isChecked; (checkBox as CheckBox).setOnCheckedChangeListener(CheckedChangeListener(f, adapter, 3)) }
                (adapter.callback as FilesFragment).updateSelectionLabel()
            }
            5 -> {
                val img = subject as FileItem; val h = owner as ImageViewHolder; val adapter = host as MultiTypeAdapter
                img.isChecked = !img.isChecked
                h.binding.firstImage.setImageResource(if (img.isChecked) 2131231660 else 2131231661)
                (adapter.host as FilesFragment).updateSelectionLabel()
            }
            else -> {
                val img = subject as ImageStoreFile; val h = owner as ScreenshotViewHolder; val adapter = host as ImageAdapter
                img.isChecked = !img.isChecked
                h.binding.firstImage.setImageResource(if (img.isChecked) 2131231660 else 2131231661)
                (adapter.callback as ScreenshotsFragment).updateToggleText()
            }
        }
    }
}
