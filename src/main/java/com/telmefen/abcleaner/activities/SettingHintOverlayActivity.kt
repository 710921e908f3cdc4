/*
 * Inflates the setting-hint overlay and checks that its four required child views exist. Only then
 * does it wrap them in a ListItemBinding and show the layout. Once bound, the app's own icon and a
 * hint string naming the app fill the views. The root and the close button each get a
 * BackPressClickListener, with codes 0 and 1. If any required view is absent, the activity throws
 * rather than showing a partial screen.
 */
package com.telmefen.abcleaner.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import prefs.AppPreferences
import com.telmefen.abcleaner.R
import app.databinding.ListItemBinding
import app.listeners.BackPressClickListener

class SettingHintOverlayActivity : AppCompatActivity() {

    lateinit var binding: ListItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.overlay_setting_hint, null, false)
        val layout = view as ConstraintLayout
        // id of the first required child view that could not be found
        var missingId = R.id.btn_close
        // Each successful lookup moves missingId to the next id before checking it. When a check
        // fails, missingId therefore names exactly the view that was not found.
        val closeButton = AppPreferences.findChildViewById(R.id.btn_close, view) as AppCompatImageButton?
        if (closeButton != null) {
            missingId = R.id.iv_app_icon
            val appIcon = AppPreferences.findChildViewById(R.id.iv_app_icon, view) as ImageView?
            if (appIcon != null) {
                missingId = R.id.ll_hint
                // The ll_hint container is only checked for presence and is not passed to the
                // binding.
                if (AppPreferences.findChildViewById(R.id.ll_hint, view) as LinearLayoutCompat? != null) {
                    missingId = R.id.tv_hint
                    val hintText = AppPreferences.findChildViewById(R.id.tv_hint, view) as TextView?
                    if (hintText != null) {
                        // The casts below read checkBox as the root layout, subtitle as the close
                        // button, icon as the app icon and title as the hint text. These
                        // constructor arguments must land in those fields or a cast fails.
                        binding = ListItemBinding(layout, layout, closeButton, appIcon, hintText, 0)
                        setContentView(layout)

                        val icon = packageManager.getApplicationIcon(applicationInfo)
                        (binding.icon as ImageView).setImageDrawable(icon)

                        // setting_hint is a format string that receives the app_name string as its
                        // argument.
                        val appName = getString(R.string.setting_hint, getString(R.string.app_name))
                        (binding.title as TextView).text = appName

                        (binding.checkBox as ConstraintLayout).setOnClickListener(BackPressClickListener(this, 0))
                        (binding.subtitle as AppCompatImageButton).setOnClickListener(BackPressClickListener(this, 1))
                        // Returning here skips the throw below, which is reached only when one of
                        // the nested checks fails.
                        return
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form, so the message identifies the
        // exact missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT = 0
    }
}
