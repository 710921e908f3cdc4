/*
 * Routes a click to one action, chosen by kind and performed on holder; both values are fixed when
 * the listener is built. Each branch casts holder to the type its kind expects, so a holder of any
 * other type throws ClassCastException only when the click arrives. Branches navigate up or
 * forward, change state in a held widget, show a popup, or hand the clicked view to a method on
 * holder. Any kind outside 0 to 28 falls to the last branch, which casts holder to g8_2.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.appcompat.widget.L0_2
import com.telmefen.abcleaner.activities.NotificationActivity
import com.telmefen.abcleaner.fragments.EnterLockPatternFragment
import com.telmefen.abcleaner.fragments.NetworkAddPlanFragment
import com.telmefen.abcleaner.fragments.SpamBlockerSettingsFragment
import com.telmefen.abcleaner.fragments.SplashFragment
import com.telmefen.abcleaner.fragments.WorkshopFragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.inmobi.media.Y7_2
import com.inmobi.media.b2_2
import com.inmobi.media.z6_2
import com.my.target.g8_2
import com.ogury.ad.internal.d1
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.ClosableView
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.views.CloseableContainer
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.DuplicatesCallback
import app.imagestore.ImageStoreFile
import app.util.AppSettings
import prefs.AppPreferences
import androidx.navigation.fragment.NavHostFragment
import statusview.StateView
import statusview.ViewState
import dropdown.DropdownView
import viewutils.ViewExtensions
import overflow.MenuAnchor
import binding.BindingContext
import menumodel.MenuEntry
import actions.ActionHandler
import actions.MenuItemClickListener

/**
 * One instance always performs the same action, because neither holder nor kind can change after
 * construction.
 */
class ClickDispatcher(
    val holder: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * view may be null: most branches pass it on unchanged, but kind 27 reads it with !! and
     * throws on null.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and 4 each pop their own fragment's NavController back stack in the
                // same way.
                NavHostFragment.findNavController(holder as EnterLockPatternFragment).navigateUp()
            }
            1 -> {
                (holder as NetworkAddPlanFragment).onBackConfirmed()
            }
            2 -> {
                NavHostFragment.findNavController(holder as SpamBlockerSettingsFragment).navigateUp()
            }
            3 -> {
                // The agreement flag is stored before the splash fragment navigates on, with
                // ActionSplashToProgress given the string "Main".
                AppPreferences.get().putBoolean("KEY_USER_AGREED", true)
                AppSettings.navigate(holder as SplashFragment, 2131363132, ActionSplashToProgress("Main"))
            }
            4 -> {
                NavHostFragment.findNavController(holder as WorkshopFragment).navigateUp()
            }
            5 -> {
                // Kinds 5, 12 to 20, 24 and 28 only hand holder and the clicked view to another
                // method and do nothing else here.
                d1.a(this.holder as d1, view)
            }
            6 -> {
                with(this.holder as StateView) {
                    // The controller's state must be a ViewState, or the cast throws; the new
                    // state is a copy made by copyWith from the current one.
                    controller.update(ViewState.copyWith(controller.state as ViewState, true, 0, 0, null, null, 30))
                }
            }
            7 -> {
                (holder as MaxNativeAd).performClick()
            }
            8 -> {
                (holder as com.google.android.material.datepicker.u_2<*>).also {
                    it.C.isEnabled = it.c().w()
                    it.A.toggle()
                    // Any p other than 1 becomes 1 and a p of 1 becomes 0, so 0 and 5 both give 1.
                    it.p = if (it.p != 1) 1 else 0
                    it.g(it.A)
                    it.f()
                }
            }
            9 -> {
                with(this.holder as com.google.android.material.textfield.c_2) {
                    val editText = i
                    // When i is null nothing happens, and q is not called either.
                    if (editText != null) {
                        editText.text?.clear()
                        q()
                    }
                }
            }
            10 -> {
                (this.holder as com.google.android.material.textfield.i_2).u()
            }
            11 -> {
                with(this.holder as com.google.android.material.textfield.t_2) {
                    // A null f ends onClick without changing anything.
                    if (f == null) return

                    val editor = f
                    // The selection end is read before the transformation method is swapped and
                    // set again afterwards; a negative value is not restored.
                    val selectionEnd = editor.selectionEnd

                    // A PasswordTransformationMethod is removed, and any other method, or none, is
                    // replaced by the shared password instance, so each click switches between
                    // masked and plain text.
                    if (f != null && f.transformationMethod is PasswordTransformationMethod)
                        f.transformationMethod = null
                    else {
                        f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        f.setSelection(selectionEnd)
                    }

                    q()
                }

            }
            12 -> {
                SmaatoSdkViewDelegate.b((this.holder as SmaatoSdkViewDelegate), view)
            }
            13 -> {
                WatermarkImageButton.a((this.holder as WatermarkImageButton), view)
            }
            14 -> {
                NativeAdRendererImpl.b((this.holder as NativeAdRendererImpl), view)
            }
            15 -> {
                RendererHelper.b(view, this.holder as Runnable)
            }
            16 -> {
                ClosableView.a((this.holder as ClosableView), view)
            }
            17 -> {
                IntegrationInspectorActivity.d((this.holder as IntegrationInspectorActivity), view)
            }
            18 -> {
                Y7_2.a((this.holder as Y7_2), view)
            }
            19 -> {
                b2_2.a((this.holder as b2_2), view)
            }
            20 -> {
                z6_2.a((this.holder as z6_2), view)
            }
            21 -> {
                (this.holder as DropdownView).let { fileManagerDialog ->
                    if (fileManagerDialog.action != null)
                        // The action is applied only when it is non-null, and this happens before
                        // the popup opens.
                        ViewExtensions.applyAction(fileManagerDialog, fileManagerDialog.action!!)
                    fileManagerDialog.popup.let { persistenceChooserDialog2 ->
                        persistenceChooserDialog2.listView?.setSelectionAfterHeaderView()
                        persistenceChooserDialog2.show()
                    }
                }
            }
            22 -> {
                val activity = this.holder as NotificationActivity
                // Notification id 1000 is cancelled before the activity finishes.
                NotificationManagerCompat.from(activity).cancel(1000)
                activity.finish()
            }
            23 -> {
                (this.holder as NativeAd).onNativeClick(view)
            }
            24 -> {
                CloseableContainer.a((this.holder as CloseableContainer), view)
            }
            25 -> {
                // Toggle every duplicate after the first item: check all unless all are already checked
                val holder1 = this.holder as MultiTypeAdapter

                val files = holder1.items as List<*>

                // test is true when any item from index 1 on is unchecked. For example, flags [x,
                // true, false] give true and both become checked, while [x, true, true] give false
                // and both become unchecked. Index 0 is never changed. With fewer than two items
                // the range is empty, test is false and the host is told false.
                val test = (1 until files.size).any {
                    !(files[it] as ImageStoreFile).isChecked
                }

                for (n in 1 until files.size) {
                    (files[n] as ImageStoreFile).isChecked = test
                }

                (holder1.host as DuplicatesCallback).setAllChecked(test)

                // Every row is redrawn, because any number of items may have changed.
                holder1.notifyDataSetChanged()
            }
            26 -> {
                (this.holder as Function0<*>).invoke()
            }
            27 -> {
                (this.holder as MenuAnchor).let {
                    // The popup is built on the clicked view's context and anchored to that view,
                    // which must be non-null.
                    var popupMenu = L0_2(view!!.context, view, 0x53)

                    (it.menuData as com.smaato.sdk.core.remoteconfig.publisher.b_2?)?.let {
                        val k = it.c as BindingContext
                        var b = popupMenu.b

                        val nightState = it.d
                        for (item in (nightState as List<MenuEntry>)) {
                            // n is the number of items already in the menu before this one is
                            // added, so the first entry added to an empty menu gets 0 and each
                            // listener receives its own item's position.
                            val n = b.items.size
                            b.addItem(
                                0,
                                0,
                                0,
                                item.text.evaluate(k.resolver) as CharSequence
                            ).clickListener = MenuItemClickListener(k.rootView, item, k.resolver, it.f as ActionHandler, n)
                        }
                    }

                    popupMenu.let { popup ->
                        with(popup) {
                            c.run {
                                // The popup opens only if it is not already showing, and showing
                                // it without an anchor view throws IllegalStateException.
                                if (!isShowing()) {
                                    if (anchorView == null)
                                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                                    showPopup(0, 0, false, false)
                                }
                            }
                        }
                    }
                }
            }
            28 -> {
                (this.holder as com.my.target.d_2).a(view)
            }
            else -> {
                (holder as g8_2).a(view)
            }
        }
    }
}
