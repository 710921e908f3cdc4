/*
 * Drives the network assistant, its per-app usage list and the add-plan wizard through
 * MainActivity, with mobile-data usage served by UsageFeed. Before each test, two apps are
 * installed in the package manager shadow, usage for them and for the test's own uid is published,
 * and the activity is taken past the splash and scan progress screens. Tests then allow or deny
 * usage access through the app-ops shadow and open screens from Home or by navigation. They wait
 * on the main looper with await, because the usage loads on another thread. Text is read through
 * texts, which keeps only shown, non-empty text.
 */
package com.telmefen.abcleaner.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.dispatch.CompositeHandler;
import com.github.mikephil.charting.charts.BarChart;
import app.dispatch.CompositeHandler;
import com.github.mikephil.charting.data.BarEntry;
import com.telmefen.abcleaner.AppTestRunner;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.fragments.HomeFragment;
import com.telmefen.abcleaner.fragments.MainFragment;
import com.telmefen.abcleaner.fragments.NetworkAppsUsageFragment;
import com.telmefen.abcleaner.fragments.NetworkAssistantFragment;
import core.CleanerFeature;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The network assistant, per-app usage and the plan wizard, from Home with mobile-data usage fed in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class NetworkTest {

    /**
     * Fixed uids for the two installed apps. They also key those apps' rows in the usage feed.
     */
    private static final int VIDEO = 10123;
    private static final int SYNC = 10124;

    private MainActivity activity;

    @Before
    public void feedUsageAndContinueToHome() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, VIDEO, "com.example.video", "Video", 0);
        // Sync is flagged as a system app, which the apps-usage screen leaves out by default.
        install(context, SYNC, "com.example.sync", "Sync", ApplicationInfo.FLAG_SYSTEM);
        // All usage is stamped one minute before now, so it falls in today's bar and in the
        // current week and month.
        long now = System.currentTimeMillis();
        // The feed is published before the activity is built, as UsageFeed must be in place first.
        // Video gets 300 + 20 = 320 MB, Sync 50 MB and the app's own uid 5 + 1 = 6 MB, so 376 MB
        // in total.
        UsageFeed.publish(context)
                .add(VIDEO, now - 60_000, 300_000_000L, 20_000_000L)
                .add(SYNC, now - 60_000, 50_000_000L, 0)
                .add(Process.myUid(), now - 60_000, 5_000_000L, 1_000_000L);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(6);
        Bundle main = new Bundle();
        main.putString("nextDestination", "Main");
        // Past the splash, scan progress is told that its next destination is the main screen.
        nav().navigate(R.id.action_splashFragment_to_ScanProgressFragment, main);
        run(10);
    }

    private static void install(Context context, int uid, String name, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, name);
    }

    private void run(int seconds) {
        // Advances the main looper's clock by the given seconds and runs everything due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until done holds; the usage loads on an IO thread. */
    private void await(BooleanSupplier done) {
        // Runs up to 150 rounds of 200 ms looper time plus 20 ms of real sleep, about 30 s of
        // looper time in all. The sleep gives the loading thread time to post its result.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.main_nav_host);
    }

    private Fragment current() {
        // The fragment currently shown by the activity's top-level nav host.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void grantUsageAccess(int mode) {
        // Sets the GET_USAGE_STATS op for this app's uid and package. UsageFeed checks that op
        // before serving device totals or other apps' usage.
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), mode);
    }

    /** Home's Network card, with usage access granted, up to the loaded assistant. */
    private NetworkAssistantFragment openAssistant() {
        grantUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Home sits inside MainFragment's own nav host, so it is reached one fragment manager
        // deeper.
        Fragment home = ((MainFragment) current()).getChildFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((HomeFragment) home).onFeatureClicked(CleanerFeature.NetworkHelper);
        // Loaded means the assistant is current and its list has three cards: plan, chart and
        // apps.
        await(() -> current() instanceof NetworkAssistantFragment
                && ((NetworkAssistantFragment) current()).getBinding().rvNetwork.getChildCount() == 3);
        return (NetworkAssistantFragment) current();
    }

    private String size(long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        // isShown is false if the view or any ancestor is not visible, so hidden labels are
        // skipped. EditTexts are included, since they are TextViews.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    @Test
    public void assistantShowsTheFedTotalsBarsAndAppsAndItsPopupSwitchesWeekAndMonth() {
        RecyclerView cards = openAssistant().getBinding().rvNetwork;
        assertEquals(View.GONE, activity.findViewById(R.id.pbLoading).getVisibility());
        // With no plan yet, the first card shows its title, the add-plan text and the add-plan
        // button.
        assertEquals(List.of(activity.getString(R.string.network_data_plan), activity.getString(R.string.network_add_plan_text),
                activity.getString(R.string.network_add_plan)), texts(cards.getChildAt(0)));

        View chartCard = cards.getChildAt(1);
        // Both totals on the chart card equal the 376,000,000 bytes fed in.
        assertEquals(size(376_000_000L), ((TextView) chartCard.findViewById(2131363248)).getText().toString());
        assertEquals(size(376_000_000L), ((TextView) chartCard.findViewById(2131363249)).getText().toString());
        List<BarEntry> bars = ((BarChart) chartCard.findViewById(2131362137)).getData().getDataSets().get(0).getEntries();
        assertEquals(7, bars.size());
        // The last of the seven bars holds all the usage, since it was fed a minute ago, and the
        // bar before it is empty.
        assertEquals(376_000_000f, bars.get(6).getY(), 1f);
        assertEquals(0f, bars.get(5).getY(), 0f);

        View appsCard = cards.getChildAt(2);
        TextView title = appsCard.findViewById(2131363320);
        assertEquals("This week", title.getText().toString());
        // Apps are listed by bytes, largest first, and the system app is included on this card.
        // The test's own uid appears under the app's name with 6 MB.
        assertEquals(List.of("Video", size(320_000_000L), "Sync", size(50_000_000L),
                activity.getString(R.string.app_name), size(6_000_000L)), texts(appsCard.findViewById(2131363042)));
        assertEquals(activity.getString(R.string.network_see_all), ((TextView) appsCard.findViewById(R.id.tvAppsTitle)).getText().toString());

        // The popup is built from the same menu resource, so its item can be handed straight to
        // the handler.
        PopupMenu popup = new PopupMenu(activity, title);
        popup.getMenuInflater().inflate(R.menu.network_apps_menu, popup.getMenu());
        // The hide_full_names item, passed to a CompositeHandler for the current fragment,
        // switches the apps card from week to month.
        new CompositeHandler(current(), 8).onMenuItemClick(popup.getMenu().findItem(R.id.hide_full_names));
        run(1);
        // The card is looked up again after the change.
        assertEquals("This month", ((TextView) cards.getChildAt(2).findViewById(2131363320)).getText().toString());
    }

    @Test
    public void appsUsageListsUserAppsAndItsMenuSwitchesToAllApps() {
        // bDelete opens the per-app usage screen.
        openAssistant().getBinding().bDelete.performClick();
        await(() -> current() instanceof NetworkAppsUsageFragment);
        NetworkAppsUsageFragment apps = (NetworkAppsUsageFragment) current();
        run(1);
        RecyclerView list = apps.getBinding().appList;
        // By default Sync, the system app, is left out, which leaves Video and the app itself.
        assertEquals(List.of("Video", size(320_000_000L), activity.getString(R.string.app_name), size(6_000_000L)),
                texts(list));
        assertEquals(activity.getString(R.string.all_apps_title), apps.getBinding().filterLabel.getText().toString());

        apps.getBinding().filterLabel.performClick();
        // show_full_names brings the system app in and changes the label to show_user.
        // hide_full_names then takes it out again.
        apps.getPopupMenu().getMenu().performIdentifierAction(R.id.show_full_names, 0);
        run(1);
        assertTrue(texts(list).contains("Sync"));
        assertEquals(activity.getString(R.string.show_user), apps.getBinding().filterLabel.getText().toString());
        apps.getPopupMenu().getMenu().performIdentifierAction(R.id.hide_full_names, 0);
        run(1);
        assertFalse(texts(list).contains("Sync"));
    }

    /**
     * Gives the pager a second, checks that it moved to the expected page, and returns that page's
     * item view from ViewPager2's inner RecyclerView.
     */
    private View page(ViewPager2 pager, int position) {
        run(1);
        assertEquals(position, pager.getCurrentItem());
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aMonthlyPlanSavedThroughTheWizardShowsItsRemainingDataAndDaysLeft() {
        openAssistant().getBinding().rvNetwork.getChildAt(0).findViewById(2131362022).performClick();
        run(1);
        // The plan card's button opens the add-plan wizard.
        assertEquals(R.id.networkAddPlanFragment, nav().getCurrentDestination().getId());
        ViewPager2 pager = activity.findViewById(R.id.viewPager);

        page(pager, 0).findViewById(2131362032).performClick();
        View startDay = page(pager, 1);
        ((NumberPicker) startDay.findViewById(2131362937)).setValue(0);
        startDay.findViewById(2131362033).performClick();
        View limit = page(pager, 2);
        ((EditText) limit.findViewById(2131362271)).setText("1");
        ((NumberPicker) limit.findViewById(2131362938)).setValue(1);
        limit.findViewById(2131362033).performClick();

        await(() -> current() instanceof NetworkAssistantFragment
                && ((NetworkAssistantFragment) current()).getBinding().rvNetwork.getChildCount() == 3);
        View plan = ((NetworkAssistantFragment) current()).getBinding().rvNetwork.getChildAt(0);
        LocalDate today = LocalDate.now();
        // Remaining data is 1,000,000,000 − 376,000,000 = 624,000,000 bytes.
        assertEquals(size(1_000_000_000L - 376_000_000L), ((TextView) plan.findViewById(2131363283)).getText().toString());
        // Days left are the days in this month minus today's date, for example 31 − 12 = 19.
        assertEquals(String.valueOf(today.lengthOfMonth() - today.getDayOfMonth()),
                ((TextView) plan.findViewById(2131363285)).getText().toString());
        // 376,000,000 of 1,000,000,000 is 37.6%, shown as 37, so the fraction is cut off rather
        // than rounded.
        assertEquals(37, ((ProgressBar) plan.findViewById(2131362976)).getProgress());
        // With a plan saved, the card's button reads change plan.
        assertEquals(activity.getString(R.string.network_change_plan), ((TextView) plan.findViewById(2131363269)).getText().toString());
    }

    @Test
    public void withoutUsageAccessNothingLoadsAndWithoutSimTheNoSimStateShows() {
        // With access denied, the feed refuses device summaries and gives per-uid usage for the
        // app's own uid only.
        grantUsageAccess(AppOpsManager.MODE_ERRORED);
        // Navigates with ActionMainToProgressArgs for NetworkHelper rather than through Home's
        // card, so access is not granted on the way.
        nav().navigate(new app.ui.ActionMainToProgressArgs("NetworkHelper"));
        await(() -> current() instanceof NetworkAssistantFragment);
        run(5);
        NetworkAssistantFragment assistant = (NetworkAssistantFragment) current();
        // Without access, the list never gets an adapter.
        assertEquals(null, assistant.getBinding().rvNetwork.getAdapter());

        nav().popBackStack(R.id.mainScreen, false);
        run(1);
        // Usage access is still denied here. With no SIM, the assistant shows its no-SIM group and
        // hides the loading spinner.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        nav().navigate(new app.ui.ActionMainToProgressArgs("NetworkHelper"));
        await(() -> current() instanceof NetworkAssistantFragment);
        assistant = (NetworkAssistantFragment) current();
        assertEquals(View.VISIBLE, assistant.getBinding().groupNoSim.getVisibility());
        assertEquals(View.GONE, assistant.getBinding().pbLoading.getVisibility());
    }
}
