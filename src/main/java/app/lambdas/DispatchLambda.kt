/*
 * Packs many unrelated one-argument callbacks into one class. Each instance holds one captured
 * object and a caseId, and invoke casts both the argument and the captured object to the types
 * that case expects before running its body. Several cases refill a fragment adapter's list and
 * refresh it, so the fragment's adapter and binding must exist when the callback fires. Other
 * cases update views, view models or drawables, or act as filters that return a Boolean. If caseId
 * and the captured type do not match, the first cast throws ClassCastException.
 */
package app.lambdas

import A0.i0_2
import A1.C_2
import A1.F_2
import A1.n_2
import G8.h0_2
import G9.g9_2
import app.delegates.BindingAdapterDelegate
import app.ui.adapter.ActionRow
import app.ui.adapter.AdapterDelegateFactory
import app.ui.adapter.DelegationAdapter
import app.ui.adapter.InfoAdapter
import app.ui.adapter.ItemViewBinderFactory
import app.ui.adapter.TypeFilter
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Handler
import android.service.notification.StatusBarNotification
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.BackgroundRunner
import app.ui.ClickDispatcher
import com.telmefen.abcleaner.fragments.AppLockerFragment
import com.telmefen.abcleaner.fragments.CreateLockPatternFragment
import com.telmefen.abcleaner.fragments.DangerousAppsFragment
import com.telmefen.abcleaner.fragments.NotificationCleanerFragment
import com.telmefen.abcleaner.fragments.SpamBlockerFragment
import com.telmefen.abcleaner.fragments.SpamBlockerSettingsFragment
import com.telmefen.abcleaner.fragments.SplashFragment
import com.telmefen.abcleaner.fragments.SystemMonitorFragment
import com.ralsavo.sd3prj.security.sdk.core.AvScanResult
import com.andrognito.patternlockview.PatternLockView
import com.google.android.material.button.MaterialButton
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.pattern.PatternEvent
import app.pattern.PatternState
import app.notifications.NotificationItem
import prefs.AppPreferences
import app.antivirus.VirusItem
import app.diagnostics.AntivirusViewModel

/** Merged single-argument lambda; [caseId] selects which body runs on [captured]. */
class DispatchLambda(val captured: Any?, val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The generic casts, such as List<AvScanResult>, ArrayList<Any?> and MutableMap, are
     * unchecked, so a wrong element type shows up only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Any caseId above 28, or below 0, falls to the else branch, which treats p as a
        // RecyclerView.
        return when (caseId) {
            0 -> {
                val key = p as String
                val source = captured as F_2
                val baseNames = source.d
                // Collects the b collections of every value in the map held by source.h; each
                // value must be a C_2, or the cast throws.
                val names = ArrayList<Any?>()
                for (entry in (source.h.value as Map<*, *>).values) {
                    names.addAll((entry as C_2).b)
                }
                // Order of concatenation does not matter here because only membership is tested.
                val allNames = names + baseNames
                // Returns true only when key appears nowhere in source.k, the map values or
                // source.d; e.g. with k = ["a"], map names ["b"] and d = ["c"], key "d" gives true
                // and "b" gives false.
                !((source.k.value as List<*>) + allNames).contains(key)
            }
            1 -> {
                val it = p as List<*>
                val fm = captured as AppLockerFragment
                val adapter = fm.appLockerAdapter
                adapter.items = it
                adapter.notifyDataSetChanged()
                // binding!! throws if the fragment's view is already destroyed when the list
                // arrives.
                val c = fm.binding!!
                // The button label is formatted with the view model's current count of selected
                // apps, read after the adapter refresh.
                val string = fm.getString(2132017269, fm.appsViewModel.countSelectedApps())
                c.button.text = string
                Unit
            }
            2 -> {
                val it = p as PatternEvent
                val fm = captured as CreateLockPatternFragment
                val c = fm.binding!!
                val context = fm.requireContext()
                val stage = it.stage
                // Relies on the PatternState declaration order. Any ordinal above 3 throws.
                val text = when (stage.ordinal) {
                    0 -> context.getString(2132017466)
                    1 -> context.getString(2132017866)
                    2 -> context.getString(2132017427)
                    3 -> context.getString(2132017865)
                    else -> throw NoWhenBranchMatchedException()
                }

                (c.title as AppCompatTextView).text = text

                // Only after the second pattern completes is the pattern view hidden; alpha is
                // zeroed before VISIBLE so the check button fades in from transparent.
                if (stage == PatternState.SECOND_COMPLETED) {
                    (fm.binding!!.icon as PatternLockView).visibility = View.INVISIBLE
                    (fm.binding!!.checkBox as MaterialButton).alpha = 0f
                    (fm.binding!!.checkBox as MaterialButton).visibility = View.VISIBLE
                    (fm.binding!!.checkBox as MaterialButton).animate().alpha(1f)
                }
                Unit
            }
            3 -> {
                val it = p as List<*>
                val f = captured as DangerousAppsFragment
                val ds = f.dangerousAppsAdapter
                // Clears and refills the adapter's existing list in place instead of replacing it,
                // so it must really be an ArrayList or the cast throws.
                val items = ds.list as ArrayList<Any?>
                items.clear()
                items.addAll(it)
                ds.notifyDataSetChanged()
                // Called after the refresh so the delete-all button reflects the new contents.
                f.updateDeleteAllButton()
                Unit
            }
            4 -> {
                val dl = p as List<*>
                val ctx = captured as NotificationCleanerFragment
                val c = ctx.binding!!
                // The header is formatted with the incoming list size, e.g. 5 notifications pass
                // 5.
                c.textView.text = ctx.getString(2132017806, dl.size)
                val adapter = ctx.notificationsAdapter
                val items = adapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(dl)
                // The refresh runs before the host fragment updates its selection text, so that
                // text is computed against the new items.
                adapter.notifyDataSetChanged()
                (adapter.host as NotificationCleanerFragment).updateSelectionText()
                Unit
            }
            5 -> {
                val d = p as List<*>
                val c = captured as SpamBlockerFragment
                val ad = c.spamAdapter
                val spamList = ad.items as ArrayList<Any?>
                spamList.clear()
                spamList.addAll(d)
                ad.notifyDataSetChanged()
                // The header is updated after the swap so it counts the new spam list.
                ad.updateSpamHeader()
                Unit
            }
            6 -> {
                p as List<*>
                val d = captured as SpamBlockerSettingsFragment
                val ar = d.spamAdapter
                // The shown lists come from the adapter's model, not from p: non-whitelisted apps
                // go to items and whitelisted apps to otherItems.
                val settings = ar.model
                ar.items = settings.getNonWhiteListedApps
                ar.otherItems = settings.getWhiteListedApps
                ar.notifyDataSetChanged()
                Unit
            }
            7 -> {
                val p5 = p as Int
                val a = captured as SplashFragment
                // Progress is shown on every tick; the extra work below runs only at exactly 100.
                a.updateProgress(p5)

                if (p5 == 100) {
                    val b = a.binding
                    // A null binding means the view is gone, so the finishing steps are skipped.
                    if (b != null) {
                        // Posting to the percent text queues BackgroundRunner case 1 on that
                        // view's message queue instead of running it now.
                        b.percentText.post(BackgroundRunner(a, 1))

                        // The agreement text is shown only when KEY_USER_AGREED is false or
                        // missing, since the default is false.
                        if (!(AppPreferences.get().sharedPreferences as SharedPreferences).getBoolean("KEY_USER_AGREED", false)) {
                            a.binding!!.agreementText.visibility = View.VISIBLE
                            // Passing null clears any listener left on the animator from an
                            // earlier animation.
                            a.binding!!.agreementText.animate().alpha(1f).setListener(null)
                        }

                        (a.binding!!.actionButton as MaterialButton).visibility = View.VISIBLE
                        (a.binding!!.actionButton as MaterialButton).animate().alpha(1f).setListener(null)
                    }
                }
                Unit
            }
            8 -> {
                p as Boolean
                // The Boolean is only type-checked; the table below is built whatever its value.
                val ac = captured as SystemMonitorFragment
                (ac.binding!!.icon as ProgressBar).visibility = View.GONE
                (ac.binding!!.checkBox as MaterialButton).visibility = View.VISIBLE
                // Progress indicator hidden, check button shown, before the table is filled.
                val deviceInfo = ac.deviceInfoViewModel

                // One delegate handles every row type accepted by its TypeFilter.
                val b = DelegationAdapter(
                    *arrayOf(
                        BindingAdapterDelegate(
                            ItemViewBinderFactory.imageProgressFactory,
                            TypeFilter(3, 13),
                            AdapterDelegateFactory.FACTORY_15,
                            AdapterDelegateFactory.FACTORY_14
                        )
                    )
                )

                // Each category gets its own InfoAdapter filled from the matching view model list.
                val cpu = InfoAdapter()
                cpu.setItems(deviceInfo.cpuInfo)
                val ram = InfoAdapter()
                ram.setItems(deviceInfo.ramInfo)
                val storage = InfoAdapter()
                storage.setItems(deviceInfo.storageInfo)
                val battery = InfoAdapter()
                battery.setItems(deviceInfo.batteryInfo)
                val camera = InfoAdapter()
                camera.setItems(deviceInfo.cameraInfo)
                val batteryHealth = InfoAdapter()
                batteryHealth.setItems(deviceInfo.batteryHealthInfo)
                val temperature = InfoAdapter()
                temperature.setItems(deviceInfo.temperatureInfo)

                // Row order is fixed; the first four rows pass -1 as status, the last three pass
                // the view model's temperature, camera and battery health status.
                b.items = listOf(
                    ActionRow(2131231244, 2132017456, cpu, -1),
                    ActionRow(2131231286, 2132018110, ram, -1),
                    ActionRow(2131231261, 2132017679, storage, -1),
                    ActionRow(2131231232, 2132017359, battery, -1),
                    ActionRow(2131231231, 2132017309, temperature, deviceInfo.temperatureStatus),
                    ActionRow(2131231260, 2132017672, camera, deviceInfo.cameraStatus),
                    ActionRow(2131231279, 2132017939, batteryHealth, deviceInfo.batteryHealthStatus)
                )

                // Stored on the fragment first, so the field and the RecyclerView's adapter are
                // the same instance.
                ac.deviceInfoAdapter = b
                val ft = ac.binding!!
                (ft.title as RecyclerView).adapter = ac.deviceInfoAdapter
                Unit
            }
            9 -> {
                val node = p as Aa.l_2
                val self = captured as Ba.x_2
                // last() throws NoSuchElementException when self.a_5 is empty, and the element
                // must be a String.
                self.P(node, self.a_5.last() as String)
                Unit
            }
            10 -> {
                // Writing into the shared Ref lets whoever holds the same Ref read the node after
                // invoke returns.
                val n = p as Aa.l_2
                (captured as Ref.ObjectRef<Aa.l_2>).element = n
                Unit
            }
            11 -> {
                val entry = p as n_2
                // Whatever C1.j returns is handed back as the lambda's result.
                C1.j(0, captured as C1.l_2, entry)
            }
            12 -> {
                val sn = p as StatusBarNotification
                val ext = captured as NotificationItem
                // Matches only an active item with equal key and post time; a repost under the
                // same key but a new postTime gives false.
                ext.isActive && sn.key == ext.notification.key && sn.postTime == ext.notification.postTime
            }
            13 -> {
                val it = p as D8.l_2
                // Filter that matches by comparing field a of both objects.
                it.a == (captured as f8.a_2).a
            }
            14 -> {
                val what = p as Map<*, *>
                ((captured as i0_2).d as Handler).removeCallbacksAndMessages(what)
                Unit
            }
            15 -> {
                val list = p as List<AvScanResult>
                val t = captured as AntivirusViewModel
                // scannedCount grows by the whole batch, clean results included; a batch of 4 with
                // one malware adds 4 and creates one VirusItem.
                t.scannedCount = t.scannedCount + list.size
                for (n in list) {
                    if (!n.isMalware()) continue
                    // Matches by package name; !! throws if a scan result names a package missing
                    // from t.packages.
                    val malApp = (t.packages as Iterable<PackageInfo>).firstOrNull { i3 ->
                        i3.packageName == n.avScanFile.packageName
                    }!!

                    val infected = VirusItem(malApp, n)
                    t.malwareApps.add(infected)
                    // The item is added to malwareApps before postValue, which may be called from
                    // a background thread.
                    t.malwareFound.postValue(infected)
                }
                Unit
            }
            16 -> {
                val n = p as View
                // Views of other types return true; matching views return false after being
                // recorded.
                if (n !is K8.E_2) {
                    true
                } else {
                    val path = n.path
                    // Views with a null path are skipped; a repeated path replaces the earlier
                    // view in the map.
                    if (path != null) {
                        (captured as MutableMap<w8.b_2, View>)[path] = n
                    }
                    false
                }
            }
            17 -> {
                val it = p as Bitmap
                val self = captured as f9.m_2
                // Stores the bitmap, clears e and sets h before invalidateSelf asks for a redraw.
                self.d = it
                self.e = null
                self.h = true
                self.invalidateSelf()
                Unit
            }
            18 -> {
                val l = (p as Number).toLong()
                // Clamps the Long to Int range; 5 shifts to 0 and stays 5, -5 shifts to -1 and
                // stays -5, 3000000000 shifts to 1 and becomes Int.MAX_VALUE.
                val high = l shr 31
                val clamped = if (high != 0L && high != -1L) if (l > 0L) Int.MAX_VALUE else Int.MIN_VALUE else l.toInt()
                (captured as K8.n_2).setColumnCount(clamped)
                Unit
            }
            19 -> {
                val valid = p as Boolean
                val div = captured as K8.s_2
                // Only when the view is disabled while it holds focus is it passed to b5.b_2.P
                // before setEnabled.
                if (!valid && div.isFocused) {
                    b5.b_2.P(div)
                }
                // Enabled state always follows the Boolean, whether or not focus was handled.
                div.`setEnabled$div_release`(valid)
                Unit
            }
            20 -> {
                val e = p as CharSequence
                (captured as m9.h_2).setEllipsis(e)
                Unit
            }
            21 -> {
                val it = p as CharSequence
                (captured as TextView).setText(it, TextView.BufferType.NORMAL)
                Unit
            }
            22 -> {
                p as Boolean
                captured as u8.a_2
                Unit
            }
            23 -> {
                val it = p as g9_2
                (captured as u8.d_2).setScale(it)
                Unit
            }
            24 -> {
                val ob = p as Boolean
                (captured as K8.y_2).setOnInterceptTouchEventListener(if (ob) K8.K_2.a else null)
                Unit
            }
            25 -> {
                // Any IOException only sets flag m; the exception itself is not kept.
                p as IOException
                (captured as Ka.g_2).m = true
                Unit
            }
            26 -> {
                val state = p as M8.h_2
                val self = captured as M8.g_2
                // The previous state g is compared with the new one to decide whether to rebuild.
                val old = self.g
                val expanded = state.a
                val container = self.b
                // On the first state, or when the expanded flag flips, both d and f are removed,
                // so only the current mode's view is rebuilt.
                if (old == null || old.a != expanded) {
                    self.d?.let(container::removeView)
                    self.d = null
                    self.f?.let(container::removeView)
                    self.f = null
                }
                val warningCount = state.c
                val errorCount = state.b
                if (expanded) {
                    // The details view is built once and reused while the state stays expanded.
                    if (self.f == null) {
                        val details = M8.b_2(container.context, M8.f_2(self, 0), M8.f_2(self, 1))
                        container.addView(details, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                        self.f = details
                    }
                    self.f?.let { detailsView ->
                        var fmt = state.e
                        val title = state.d
                        // With errors and warnings both present, title, a blank-line separator and
                        // e go to the helper; with no warnings, only title is shown; with warnings
                        // but no errors, e is kept.
                        if (errorCount > 0 && warningCount > 0) fmt = net.pubnative.lite.sdk.banner.presenter.a_2.m(title, "\n\n", fmt)
                        else if (warningCount <= 0) fmt = title
                        detailsView.d.text = fmt
                    }
                } else {
                    // The badge exists only while state.b() is non-empty, and is built once and
                    // reused.
                    if (state.b().isNotEmpty()) {
                        if (self.d == null) {
                            val badge = AppCompatTextView(container.context, null)
                            badge.setBackgroundResource(2131231182)
                            badge.textSize = 12f
                            badge.setTextColor(-16777216)
                            badge.gravity = Gravity.CENTER
                            badge.elevation = badge.resources.getDimension(2131166077)
                            badge.setOnClickListener(ClickDispatcher(self, 6))
                            val metrics = container.context.resources.displayMetrics
                            // Badge size and its four margins come from 24 and 8 passed to
                            // h2.f_2.J with the display metrics.
                            val size = h2.f_2.J(24, metrics)
                            val lp = ViewGroup.MarginLayoutParams(size, size)
                            val pad = h2.f_2.J(8, metrics)
                            lp.topMargin = pad
                            lp.leftMargin = pad
                            lp.rightMargin = pad
                            lp.bottomMargin = pad
                            val holder = m9.i_2(container.context, null, 0)
                            holder.addView(badge, lp)
                            container.addView(holder, MATCH_PARENT, MATCH_PARENT)
                            // The holder is stored in d, so later states find the badge as its
                            // child 0.
                            self.d = holder
                        }
                    } else {
                        self.d?.let(container::removeView)
                        self.d = null
                    }
                    (self.d?.getChildAt(0) as? AppCompatTextView)?.let { view ->
                        view.text = state.b()
                        // With both counts above zero one background is used, with only warnings
                        // another, and otherwise the same one the badge was created with.
                        view.setBackgroundResource(
                            if (warningCount > 0 && errorCount > 0) 2131231800
                            else if (warningCount > 0) 2131231799
                            else 2131231182
                        )
                    }
                }
                // Saved last, so the next call compares against this state.
                self.g = state
                Unit
            }
            27 -> {
                val item = p as D8.j
                val ctx = (captured as Ia.g_2).c as M8.e_2
                (ctx.f as D8.O_2?)?.close()
                val provider = ctx.a_5 as Aa.A_2
                val tag = item.a
                val z = provider.b(item.b, tag)
                val observer = ctx.g as h0_2
                z.a.add(observer)
                z.d()
                // The observer is called once right away with z.e and z.d, so it gets current
                // values without waiting for a change.
                observer.invoke(z.e, z.d)
                // The handle built from z and the observer is kept in ctx.f for the next call to
                // close.
                ctx.f = D8.O_2(1, z, observer)
                Unit
            }
            // The identity check keeps a collection that contains itself from recursing into its
            // own toString.
            28 -> if (p === (captured as AbstractCollection<*>)) "(this Collection)" else p.toString()
            else -> {
                val holder = p as RecyclerView
                // Gives the RecyclerView the captured pool, so RecyclerViews given the same pool
                // can reuse each other's view holders.
                holder.setRecycledViewPool(captured as RecyclerView.RecycledViewPool)
                Unit
            }
        }
    }
}
