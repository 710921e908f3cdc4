/*
 * Handles button clicks for HomeFragment's permission dialogs, with kind choosing the action. Each
 * kind that opens a system settings screen first sets one of the fragment's pending-check flags to
 * true and then starts SettingHintOverlayActivity. Each pending flag also has a kind that sets it
 * back to false. Kind 5 opens the app's own settings page instead. Every branch dismisses the
 * dialog.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.telmefen.abcleaner.activities.SettingHintOverlayActivity
import com.telmefen.abcleaner.fragments.HomeFragment

import app.util.AppSettings

class HomeDialogClickListener(val fragment: HomeFragment, val kind: Int) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            when (kind) {
                // Opens the notification listener settings; the flag is set before leaving so it
                // is already true when the user returns.
                0 -> {
                    val homeFragment = fragment
                    homeFragment.viewModel
                    homeFragment.pendingNotificationBlockerCheck = true
                    homeFragment.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                    // Started after the settings intent, so the hint activity opens on top of the
                    // settings screen; kinds 2, 4, 7 and 9 follow the same order.
                    homeFragment.startActivity(Intent(homeFragment.requireActivity(),
                        SettingHintOverlayActivity::class.java))
                    di.dismiss()
                }

                // Kinds 1 and 3 both clear pendingSecurityCheck, pairing with kinds 2 and 4, which
                // set it.
                1 -> {
                    fragment.pendingSecurityCheck = false
                    di.dismiss()
                }
                2 -> {
                    val homeFragment2 = fragment
                    homeFragment2.viewModel
                    homeFragment2.pendingSecurityCheck = true
                    homeFragment2.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                    homeFragment2.startActivity(Intent(homeFragment2.requireActivity(),
                        SettingHintOverlayActivity::class.java))
                    di.dismiss()
                }

                3-> {
                    fragment.pendingSecurityCheck = false
                    di.dismiss()
                }
                4 -> {
                    val homeFragment3 = fragment
                    homeFragment3.viewModel
                    homeFragment3.pendingSecurityCheck = true
                    // The package Uri opens the overlay permission page for this app only.
                    homeFragment3.startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + homeFragment3.requireActivity().packageName)))
                    homeFragment3.startActivity(Intent(homeFragment3.requireActivity(),
                        SettingHintOverlayActivity::class.java))
                    di.dismiss()
                }
                // Changes no pending flag.
                5 -> {
                    val homeFragment4 = fragment as Fragment
                    AppSettings.openAppSettings(homeFragment4,
                        homeFragment4.requireContext().packageName)
                    di.dismiss()
                }
                6-> {
                    fragment.pendingNetworkCheck = false
                    di.dismiss()
                }
                7 -> {
                    val homeFragment5 = fragment
                    homeFragment5.viewModel
                    homeFragment5.pendingNetworkCheck = true
                    // Opens the same usage access screen as kind 2, but marks a network check
                    // instead of a security check.
                    homeFragment5.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                    homeFragment5.startActivity(Intent(homeFragment5.requireActivity(),
                        SettingHintOverlayActivity::class.java))
                    di.dismiss()
                }
                8 -> {
                    fragment.pendingNotificationCheck = false
                    di.dismiss()
                }
                9 -> {
                    val homeFragment6 = fragment
                    homeFragment6.viewModel
                    homeFragment6.pendingNotificationCheck = true
                    homeFragment6.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                    homeFragment6.startActivity(Intent(homeFragment6.requireActivity(),
                        SettingHintOverlayActivity::class.java))
                    di.dismiss()
                }
                else -> {
                    // Reached by kind 10, any higher kind and any negative kind; it undoes what
                    // kind 0 sets.
                    fragment.pendingNotificationBlockerCheck = false
                    di.dismiss()
                }
            }
        }
    }
