package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.ViewClickHandler
import app.ui.adapter.BindingUpdater
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.SettingsFragment
import common.Setting

/**
 * The settings rows' callbacks, chosen by kind.
 * Kind 13 (target: SettingsFragment, argument: the tapped Setting) carries the setting out: Share
 * offers the app's store page to other apps, Terms and Privacy open their pages in the browser.
 * Kind 14 (target: a kind-13 callback, argument: the row's view holder) is the row initializer:
 * the row shows its setting's icon and title (BindingUpdater 2) and a tap hands the setting to the
 * callback (ViewClickHandler 14).
 */
class ActionLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            13 -> {
                val fragment = target as SettingsFragment
                val context = fragment.requireContext()
                when (p1 as Setting) {
                    Setting.Share -> {
                        val send = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
                        fragment.startActivity(Intent.createChooser(send, fragment.getString(Setting.Share.title)))
                    }
                    Setting.Terms -> openPage(fragment, R.string.terms_url)
                    Setting.Privacy -> openPage(fragment, R.string.privacy_url)
                }
            }
            14 -> {
                val holder = p1 as AdapterDelegateViewBindingViewHolder<*, *>
                holder.itemView.setOnClickListener(ViewClickHandler(14, target, holder))
                holder.bind(BindingUpdater(holder, 2))
            }
            else -> throw IllegalArgumentException("ActionLambda: unknown kind $kind")
        }
        return Unit
    }

    /** Opens the page at the address in string urlRes; nothing happens without a browser. */
    private fun openPage(fragment: SettingsFragment, urlRes: Int) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(urlRes))))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
