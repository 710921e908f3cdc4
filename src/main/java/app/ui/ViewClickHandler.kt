/*
 * Dispatches a click to one of many actions chosen by kind. Each branch casts target and payload
 * to the types it expects, so a mismatched pair throws ClassCastException at click time. Many
 * branches reach a fragment, either directly or through an adapter's fragment, host, callback or
 * model. They then toggle file selection, start permission checks or navigation, fill the risk-app
 * dialog, save network-plan settings, send notification content intents or toggle a whitelist
 * entry. Some branches report an AppMetrica event or write to AppPreferences before moving the
 * flow on.
 */
package app.ui

import android.app.PendingIntent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections

import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.HomeFragment
import com.telmefen.abcleaner.fragments.NotificationCleanerFragment
import com.telmefen.abcleaner.fragments.ResultFragment
import com.telmefen.abcleaner.fragments.SpamBlockerFragment
import android.widget.NumberPicker as NumberPickerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.inmobi.media.W6_2
import com.inmobi.media.x7_2
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import com.my.target.ta_2
import com.my.target.w7_2
import com.my.target.z7_2
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView

import io.appmetrica.analytics.AppMetrica

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.applist.AppItem
import app.common.ToolCategory
import app.util.AppSettings
import core.CleanerItem
import app.common.FileCategory
import util.ManagerType
import app.common.MediaCategory
import app.common.ResultStep
import core.FileWorkshopType
import core.ImageWorkshopType
import app.files.FileItem
import app.notifications.NotificationItem
import prefs.AppPreferences
import app.ui.adapter.AntivirusAdapter
import app.ui.adapter.AppManagerAdapter
import app.ui.adapter.HeaderRow
import app.ui.adapter.SpacerRow
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.NetworkAddPlanAdapter
import app.ui.adapter.ActionHolder
import app.ui.adapter.PickerHolder
import app.ui.adapter.SectionedAppAdapter
import app.ui.adapter.WorkshopAdapter

// Click listener shared by several views; kind selects the action, target and payload are its captured values.
class ViewClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    val fragment = target as FilesFragment
                    val filesType = payload as FileCategory

                    // Toggles the selection of every file in the list
                    val viewModel = fragment.getFilesViewModel()
                    // Read before the loop. If all items were selected, all become unselected; if
                    // even one was not, all become selected.
                    val wasSelected = viewModel.areAllSelected()
                    viewModel.files.forEach { it.selected = !wasSelected }

                    // FileCategory ordinals 0 and 1 are listed by imagesAdapter and every other
                    // ordinal by filesAdapter, so only the adapter that shows this category is
                    // refreshed.
                    when (filesType.ordinal) {
                        0, 1 -> {
                            fragment.imagesAdapter.notifyDataSetChanged()
                        }

                        else -> {
                            fragment.filesAdapter.notifyDataSetChanged()
                        }
                    }
                    // Called after the list refresh so the label matches the new selection state.
                    fragment.updateSelectionLabel()
                }
                1 -> {
                    val fragment = target as ResultFragment
                    val step = payload as ResultStep
                    // Assigned only by the branches that navigate; every other branch returns
                    // first, so openResultFragment is reached only with a destination set.
                    val destination: String
                    // Each step ordinal does one of three things: it sets imagesType or filesType
                    // and runs the matching permission check, it runs a feature check, or it names
                    // a result screen. For example, ordinal 4 sets filesType to Audios, calls
                    // checkFilesPermission and returns, while ordinal 9 falls through with
                    // "AppsScanResult".
                    when (step.ordinal) {
                        0 -> {
                            fragment.imagesType = ImageWorkshopType.LargeImages
                            fragment.checkImagesPermission()
                            return
                        }

                        1 -> {
                            fragment.filesType = FileWorkshopType.LargeFiles
                            fragment.checkFilesPermission()
                            return
                        }

                        2 -> {
                            fragment.imagesType = ImageWorkshopType.Blurred
                            fragment.checkImagesPermission()
                            return
                        }

                        3 -> {
                            fragment.imagesType = ImageWorkshopType.Duplicates
                            fragment.checkImagesPermission()
                            return
                        }

                        4 -> {
                            fragment.filesType = FileWorkshopType.Audios
                            fragment.checkFilesPermission()
                            return
                        }

                        5 -> {
                            fragment.filesType = FileWorkshopType.Videos
                            fragment.checkFilesPermission()
                            return
                        }

                        6 -> {
                            fragment.imagesType = ImageWorkshopType.Screenshots
                            fragment.checkImagesPermission()
                            return
                        }

                        7 -> destination = "AntivirusFast"
                        8 -> destination = "AntivirusFull"
                        9 -> destination = "AppsScanResult"

                        // Two step ordinals lead to the same action here, as do 11 and 20, and 15
                        // and 18.
                        10, 22 -> {
                            fragment.filesType = FileWorkshopType.Apks
                            fragment.checkFilesPermission()
                            return
                        }

                        11, 20 -> destination = "DangerousApps"

                        12 -> {
                            fragment.checkNetworkPermission()
                            return
                        }

                        13 -> {
                            fragment.checkNotificationCleaner()
                            return
                        }

                        14 -> destination = "SpamApps"

                        15 -> {
                            fragment.checkNotificationBlocker()
                            return
                        }

                        16 -> {
                            fragment.filesType = FileWorkshopType.Docs
                            fragment.checkFilesPermission()
                            return
                        }

                        17 -> destination = "SystemMonitor"

                        18 -> {
                            fragment.checkNotificationBlocker()
                            return
                        }

                        19 -> destination = "AppManager"
                        21 -> destination = "BatteryConsumers"
                        // Ordinals above 23 take the else branch below and do nothing.
                        23 -> destination = "AppUninstaller"
                        else -> return
                    }
                    // Opens the chosen destination through the fragment's self-directed action id.
                    AppSettings.openResultFragment(destination, fragment,
                        R.id.action_resultFragment_self)
                }

                // Kinds 2, 3, 17, 18 and the default branch pass the captured target and payload,
                // with the clicked view, straight on; this class adds no logic to them.
                2 -> ImageAdContentView.b(target as ImageAdContentView, payload as View.OnClickListener, view)
                3 -> x7_2.a(target as x7_2, payload as W6_2, view)
                4 -> {
                    val adapter = target as AntivirusAdapter
                    val riskApp = payload as PackageInfo
                    val fragment = adapter.fragment
                    // The selection is stored in viewModel2 first and read back, so the null check
                    // below covers the stored value.
                    fragment.viewModel2.selectedRiskApp = riskApp
                    val app = fragment.viewModel2.selectedRiskApp
                    if (app != null) {
                        // A package with no entry in riskAppPermissions gets an empty list, which
                        // still clears the previously shown permissions below.
                        val permissions = fragment.viewModel2.riskAppPermissions[app.packageName] as List<*>?
                            ?: emptyList<Any?>()
                        val packageManager = fragment.requireContext().packageManager
                        // Glide loads the icon from the ApplicationInfo into riskAppIcon, using
                        // the context of the fragment's binding root.
                        Glide.with(fragment.mBinding!!.root.context)
                            .load(app.applicationInfo)
                            .into(fragment.mBinding!!.riskAppIcon)
                        fragment.mBinding!!.riskAppName.text = app.applicationInfo!!.loadLabel(packageManager)
                        // These three texts are resource strings formatted with the package name,
                        // the version name and the last update time as a locale medium date.
                        fragment.mBinding!!.riskAppPackage.text = fragment.getString(2132017822, app.packageName)
                        fragment.mBinding!!.riskAppVersion.text = fragment.getString(2132018103, app.versionName)
                        fragment.mBinding!!.riskAppUpdated.text = fragment.getString(2132017443,
                            DateFormat.getMediumDateFormat(fragment.requireContext())
                                .format(app.lastUpdateTime))
                        val permissionsAdapter = fragment.permissionsAdapter
                        // The adapter's own list is cast to ArrayList and refilled in place before
                        // notifyDataSetChanged redraws it; the list object itself is not replaced.
                        val items = permissionsAdapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(permissions as Collection<Any?>)
                        permissionsAdapter.notifyDataSetChanged()
                        // The size shown is the length in bytes of the file at publicSourceDir,
                        // formatted by AppSettings.formatSize; File.length returns 0 when the file
                        // cannot be read.
                        val size = File(app.applicationInfo!!.publicSourceDir).length()
                        fragment.mBinding!!.riskAppSize.text = AppSettings.formatSize(size, fragment.requireContext())
                        // Alpha is set to 0 before the view becomes visible and then animated to
                        // 1, which gives a fade-in. setListener(null) removes any listener left on
                        // this view's animator by an earlier animation, so it does not run when
                        // this one ends.
                        fragment.mBinding!!.riskAppDialog.alpha = 0.0f
                        fragment.mBinding!!.riskAppDialog.visibility = View.VISIBLE
                        fragment.mBinding!!.riskAppDialog.animate().alpha(1.0f).setListener(null)
                    }
                }
                5 -> {
                    val adapter = target as WorkshopAdapter
                    val workItem = payload as ToolCategory
                    val fragment = adapter.fragment
                    // The event name is the enum constant's name after a fixed prefix, and the
                    // same name is passed as the navigation argument.
                    AppMetrica.reportEvent("function_click_" + workItem.name)
                    val antivirusWork = workItem.name
                    AppSettings.navigate(fragment, 2131363401, ActionWorkshopToAntivirus(antivirusWork))
                }
                6 -> {
                    val adapter = target as AppManagerAdapter
                    val app = payload as AppItem
                    val fragment = adapter.callback
                    // Called before either action is started.
                    fragment.prepareForAppAction()
                    // Only the Uninstaller manager type launches the uninstall contract with the
                    // package name; every other type opens that package's settings page.
                    when (fragment.managerType) {
                        ManagerType.Uninstaller -> fragment.uninstallLauncher.launch(app.packageName)
                        else -> AppSettings.openAppSettings(fragment, app.packageName)
                    }
                }

                7 -> {
                    val adapter = target as WorkshopAdapter
                    val workItem = payload as FileCategory
                    val fragment = adapter.fragment
                    // Same flow as kind 5 but with a FileCategory, whose name becomes the files
                    // work type argument.
                    AppMetrica.reportEvent("function_click_" + workItem.name)
                    val filesWorkType = workItem.name
                    AppSettings.navigate(fragment, 2131363401, ActionWorkshopToFiles(filesWorkType))
                }
                8 -> {
                    val adapter = target as MultiTypeAdapter
                    val threat = payload as CleanerItem
                    // The host cast throws ClassCastException when the adapter belongs to another
                    // fragment.
                    val fragment = adapter.host as HomeFragment
                    fragment.viewModel
                    fragment.onThreatClick(threat)
                }
                // The item is read from the holder at click time, so a recycled holder passes the
                // row it shows now, not the one it was first bound to.
                9 -> (target as HomeFragment).onFeatureClicked(
                    ((payload as AdapterDelegateViewBindingViewHolder<*, *>).item as HeaderRow).content)
                10 -> {
                    val adapter = target as WorkshopAdapter
                    val workItem = payload as MediaCategory
                    val fragment = adapter.fragment
                    AppMetrica.reportEvent("function_click_" + workItem.name)
                    // Ordinals 0 and 2 navigate with action-only directions, and 1 and 3 pass
                    // "Screenshots" and "Large" as the image type. Any other ordinal navigates
                    // nowhere, though the event above is still reported.
                    when (workItem.ordinal) {
                        0 -> AppSettings.navigate(fragment, 2131363401, ActionOnlyNavDirections(2131361914))
                        1 -> AppSettings.navigate(fragment, 2131363401, ActionWorkshopToImages("Screenshots"))
                        2 -> AppSettings.navigate(fragment, 2131363401, ActionOnlyNavDirections(2131361913))
                        3 -> AppSettings.navigate(fragment, 2131363401, ActionWorkshopToImages("Large"))
                    }
                }
                11 -> {
                    val holder = target as ActionHolder
                    val binding = holder.binding
                    val adapter = payload as NetworkAddPlanAdapter
                    try {
                        // toLong throws NumberFormatException for empty text, non-digits or a
                        // value beyond Long range; the catch then shows a toast and neither saves
                        // nor moves on.
                        val number = (binding.secondView as EditText).text.toString().toLong()
                        // Picker value 0 selects megaBytes and any other value selects gigaBytes;
                        // for example, text "5" with value 1 stores 5 times adapter.gigaBytes.
                        val multiplier = if ((binding.thirdView as NumberPickerView).value == 0)
                            adapter.megaBytes else adapter.gigaBytes

                        // The flow moves on only after the limit is written.
                        AppPreferences.get().putLong("KEY_NETWORK_PLAN_LIMIT_BYTES", number * multiplier)
                        adapter.callback.goToNextStep()
                    } catch (e: NumberFormatException) {
                        Toast.makeText(holder.itemView.context,
                            R.string.toast_network_limit_incorrect_format,
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                12 -> {
                    val adapter = target as NetworkAddPlanAdapter
                    val holder = payload as PickerHolder
                    // The plan counts as weekly when the key was never written.
                    val weekly = AppPreferences.get().sharedPreferences
                        .getBoolean("KEY_NETWORK_PLAN_WEEKLY", true)
                    val binding = holder.binding
                    if (weekly) {
                        val preferences = AppPreferences.get()
                        // The picker value indexes weekdayOrder, so the stored int is the mapped
                        // weekday, not the picker position.
                        val firstDay = adapter.weekdayOrder[(binding.thirdView as NumberPickerView).value]
                        preferences.sharedPreferences.edit()
                            .putInt("KEY_NETWORK_PLAN_WEEKLY_FIRST_DAY", firstDay).apply()
                    } else {
                        val preferences = AppPreferences.get()
                        // Picker values start at 0 while days of the month start at 1, so value 0
                        // stores day 1.
                        val firstDay = (binding.secondView as NumberPickerView).value + 1
                        preferences.sharedPreferences.edit()
                            .putInt("KEY_NETWORK_PLAN_MONTHLY_FIRST_DAY", firstDay).apply()
                    }
                    // Runs for both plan kinds; apply() writes the preference asynchronously, but
                    // the new value is visible in memory at once.
                    adapter.callback.goToNextStep()
                }

                13 -> {
                    val adapter = target as MultiTypeAdapter
                    val notification = payload as NotificationItem
                    // Only the cast is used here; it throws when the adapter's host is a different
                    // fragment.
                    adapter.host as NotificationCleanerFragment
                    // Nothing happens when there is no content intent, or when the posting app
                    // has cancelled it (send() then throws PendingIntent.CanceledException).
                    try {
                        notification.notification.notification.contentIntent?.send()
                    } catch (e: PendingIntent.CanceledException) {
                    }
                }
                // target is a function that receives the SpacerRow content of the row the holder
                // shows at click time; its result is dropped.
                14 -> (target as (Any?) -> Any?).invoke(
                    ((payload as AdapterDelegateViewBindingViewHolder<*, *>).item as SpacerRow).content)
                15 -> {
                    val adapter = target as MultiTypeAdapter
                    // Same as kind 13, but the host must be a SpamBlockerFragment.
                    val spam = payload as NotificationItem
                    adapter.host as SpamBlockerFragment
                    try {
                        spam.notification.notification.contentIntent?.send()
                    } catch (e: PendingIntent.CanceledException) {
                    }
                }
                16 -> {
                    val adapter = target as SectionedAppAdapter
                    val appInfo = payload as ApplicationInfo
                    val viewModel = adapter.model
                    // Runs on the IO dispatcher in viewModelScope, so onClick returns at once and
                    // the work is cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.toggleWhiteList(appInfo)
                    }
                }

                // Any kind not listed, whether above 18 or negative, reaches the last branch and
                // casts target to z7_2.
                17 -> (target as g_2).a(payload as MenuAction, view)
                18 -> (target as ta_2).a(payload as w7_2, view)
                else -> (target as z7_2).a(payload as w7_2, view)
        }
    }

}
