package com.telmefen.abcleaner.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ActionMainToProgressArgs;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.activities.SettingHintOverlayActivity;
import com.telmefen.abcleaner.fragments.HomeFragment;
import com.telmefen.abcleaner.fragments.MainFragment;
import com.telmefen.abcleaner.fragments.SystemMonitorFragment;
import core.CleanerFeature;
import core.CleanerItem;
import core.ProgressScreen;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

/** Home cards, the progress hub, Result's steps and the workshop lists, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class RoutingTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void continueToHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        setUsageAccess(AppOpsManager.MODE_ERRORED);
        run(6);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view.hasOnClickListeners()) {
                view.performClick();
            }
        }
        run(10);
        assertEquals(R.id.mainScreen, here());
    }

    private void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.main_nav_host);
    }

    private int here() {
        return nav().getCurrentDestination().getId();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private HomeFragment home() {
        return (HomeFragment) ((MainFragment) current()).getChildFragmentManager()
                .findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a button of the dialog on screen and leaves for the settings it opens and back. */
    private void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        run(1);
    }

    private void leaveAndReturn() {
        controller.pause().stop();
        run(1);
        controller.restart().start().resume();
        run(12);
    }

    /** The activities started since the last look, the latest first. */
    private String started() {
        StringBuilder all = new StringBuilder();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            all.append(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction()).append(' ');
        }
        return all.toString().trim();
    }

    private void assertSettingsOpened(String action) {
        String started = started();
        assertTrue(started, started.startsWith(SettingHintOverlayActivity.class.getName() + " " + action));
    }

    private void setUsageAccess(int mode) {
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void cardsAskForTheirAccessAndReachProgressOnceGranted() {
        home().onFeatureClicked(CleanerFeature.NetworkHelper);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.USAGE_ACCESS_SETTINGS");
        SettingHintOverlayActivity hint = Robolectric.buildActivity(SettingHintOverlayActivity.class).setup().get();
        hint.getBinding().checkBox.performClick();
        assertTrue(hint.isFinishing());
        leaveAndReturn();
        assertEquals(R.id.mainScreen, here());
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        leaveAndReturn();
        assertEquals(R.id.networkActionsFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        home().onFeatureClicked(CleanerFeature.AppLocker);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        ShadowSettings.setCanDrawOverlays(true);
        leaveAndReturn();
        assertEquals(R.id.createLockPatternFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        home().onFeatureClicked(CleanerFeature.NotificationManager);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/com.telmefen.abcleaner.services.NotificationManagerService");
        leaveAndReturn();
        assertEquals(R.id.spamBlockerFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        home().onFeatureClicked(CleanerFeature.ImageCleaner);
        run(1);
        assertEquals(R.id.mainScreen, here());
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        home().onFeatureClicked(CleanerFeature.ImageCleaner);
        run(12);
        assertEquals(R.id.workshopFragment, here());
    }

    @Test
    public void everyProgressScreenReachesItsDestination() {
        int[] expected = {R.id.mainScreen, R.id.antivirusFragment, R.id.antivirusFragment,
            R.id.workshopFragment, R.id.workshopFragment, R.id.resultFragment, R.id.screenshotsFragment,
            R.id.blurredSettingsFragment, R.id.screenshotsFragment, R.id.workshopFragment,
            R.id.filesFragment, R.id.filesFragment, R.id.filesFragment, R.id.filesFragment,
            R.id.filesFragment, R.id.resultFragment, R.id.resultFragment, R.id.systemMonitorFragment,
            R.id.networkNotificationsFragment, R.id.appsScanResultFragment, R.id.enterLockPatternFragment,
            R.id.createLockPatternFragment, R.id.detailScreenFragment, R.id.appManagerFragment,
            R.id.appManagerFragment, R.id.appManagerFragment, R.id.appManagerFragment,
            R.id.resultFragment, R.id.detailsFragment, R.id.networkActionsFragment,
            R.id.spamBlockerFragment, R.id.resultFragment, R.id.resultFragment};
        assertEquals(expected.length, ProgressScreen.values().length);
        for (ProgressScreen screen : ProgressScreen.values()) {
            if (screen == ProgressScreen.AppsScanResult) {
                // Its fragment comes with a later issue (excluded from the build for now).
                assertNotNull(nav().getGraph().findNode(expected[screen.ordinal()]));
                continue;
            }
            nav().popBackStack(R.id.mainScreen, false);
            run(1);
            nav().navigate(new ActionMainToProgressArgs(screen.name()));
            run(12);
            assertEquals(screen.name(), activity.getResources().getResourceEntryName(expected[screen.ordinal()]),
                    activity.getResources().getResourceEntryName(here()));
        }
    }

    @Test
    public void resultOffersTheNextStepAndStopScanReturnsHome() {
        home().onFeatureClicked(CleanerFeature.SystemMonitor);
        run(12);
        assertEquals(R.id.systemMonitorFragment, here());
        ((SystemMonitorFragment) current()).getBinding().checkBox.performClick();
        run(10);
        assertEquals(R.id.resultFragment, here());
        DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateDialog");
        rate.dismiss();
        nav().popBackStack(R.id.mainScreen, false);
        run(2);

        // A threat passed on by a notification is started when Home resumes; it shows its result and next step.
        home().getViewModel().setTitle(CleanerItem.DeviceState.name());
        leaveAndReturn();
        assertEquals(R.id.resultFragment, here());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RateDialog"));
        activity.findViewById(R.id.action_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.USAGE_ACCESS_SETTINGS");
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        leaveAndReturn();
        assertEquals(R.id.networkActionsFragment, here());

        nav().navigate(R.id.action_global_exit);
        run(2);
        activity.getOnBackPressedDispatcher().onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.id.mainScreen, here());
    }

    @Test
    public void workshopListsOpenTheirTools() {
        String[] workshops = {"AntivirusWorkshop", "ImagesWorkshop", "FilesWorkshop"};
        int[][] tools = {{R.id.antivirusFragment}, {R.id.detailsFragment, R.id.screenshotsFragment,
            R.id.blurredSettingsFragment, R.id.screenshotsFragment}, {R.id.filesFragment}};
        for (int w = 0; w < workshops.length; w++) {
            nav().popBackStack(R.id.mainScreen, false);
            run(1);
            nav().navigate(new ActionMainToProgressArgs(workshops[w]));
            run(12);
            RecyclerView list = current().getView().findViewById(2131363051);
            int count = list.getAdapter().getItemCount();
            assertTrue(count > 0);
            for (int i = 0; i < count; i++) {
                assertEquals(R.id.workshopFragment, here());
                list.getChildAt(i).performClick();
                run(2);
                assertEquals(workshops[w] + " " + i, tools[w][Math.min(i, tools[w].length - 1)], here());
                nav().popBackStack();
                run(2);
                list = current().getView().findViewById(2131363051);
            }
        }
    }
}
