package app.lambdas

import androidx.appcompat.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import app.dispatch.CompositeHandler
import app.util.AppSettings
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.SettingsFragment

/**
 * Lazy factories selected by kind. Kind 1 builds the files screen's sort menu, anchored on its
 * sort button; a chosen item is handled by CompositeHandler kind 5.
 */
class DispatchLambda2(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val fragment = target as FilesFragment
            PopupMenu(fragment.requireContext(), fragment.binding!!.primaryButton).apply {
                setOnMenuItemClickListener(CompositeHandler(fragment, 5))
                menuInflater.inflate(R.menu.sort_files_menu, menu)
            }
        }
        // Kind 23: the settings header's action, the privacy policy screen.
        23 -> AppSettings.navigate(target as SettingsFragment, ActionOnlyNavDirections(R.id.privacyPolicyFragment))
        else -> throw IllegalArgumentException("DispatchLambda2: unknown kind $kind")
    }
}
