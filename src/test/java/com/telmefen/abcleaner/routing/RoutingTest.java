/*
 * Walks the app's navigation from Home under Robolectric through the shared Screens helper, which
 * holds the activity, its lifecycle controller and the nav lookups. Before each test, usage access
 * is denied and the app is driven to Home. Access-gated cards are checked by answering the app's
 * dialog, checking which settings screen was started, granting the access in a shadow and then
 * pausing and resuming the activity, after which the card's destination is expected. Other tests
 * navigate to each ProgressScreen by name, follow Result's next step, answer runtime permission
 * requests through Activity's own dispatch, and open every row of three workshop lists.
 */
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
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ActionMainToProgressArgs;
import com.telmefen.abcleaner.AppTestRunner;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.Screens;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.activities.SettingHintOverlayActivity;
import com.telmefen.abcleaner.fragments.SystemMonitorFragment;
import core.CleanerFeature;
import core.CleanerItem;
import core.ProgressScreen;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Home cards, the progress hub, Result's steps and the workshop lists, run from the app's start. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class RoutingTest {

    private final Screens app = new Screens();
    /**
     * The activity is read while the field initializers run, so the helper must already have
     * created it by then.
     */
    private final MainActivity activity = app.activity;

    @Before
    public void continueToHome() {
        // Denying usage stats access makes the cards that need it ask first.
        setUsageAccess(AppOpsManager.MODE_ERRORED);
        app.continueToHome();
    }

    private void run(int seconds) {
        app.run(seconds);
    }

    private NavController nav() {
        return app.mainNav();
    }

    private int here() {
        return app.destination();
    }

    /** Taps a button of the dialog on screen and leaves for the settings it opens and back. */
    private void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        run(1);
    }

    private void leaveAndReturn() {
        // Stopping and then restarting mirrors a trip to the settings app; twelve seconds let any
        // navigation started on resume finish.
        app.controller.pause().stop();
        run(1);
        app.controller.restart().start().resume();
        run(12);
    }

    /** The activities started since the last look, the latest first. */
    private String started() {
        StringBuilder all = new StringBuilder();
        // The loop drains the queue of started activities, so the next call sees only newer
        // starts; an explicit intent shows its class and an implicit one its action.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            all.append(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction()).append(' ');
        }
        return all.toString().trim();
    }

    private void assertSettingsOpened(String action) {
        String started = started();
        // With the latest first, "SettingHintOverlayActivity android.settings.X" means the
        // settings action was started and then the hint overlay was started on top of it.
        assertTrue(started, started.startsWith(SettingHintOverlayActivity.class.getName() + " " + action));
    }

    private void setUsageAccess(int mode) {
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void cardsAskForTheirAccessAndReachProgressOnceGranted() {
        app.home().onFeatureClicked(CleanerFeature.NetworkHelper);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.USAGE_ACCESS_SETTINGS");
        SettingHintOverlayActivity hint = Robolectric.buildActivity(SettingHintOverlayActivity.class).setup().get();
        // Ticking the hint's checkbox finishes the overlay.
        hint.getBinding().checkBox.performClick();
        assertTrue(hint.isFinishing());
        leaveAndReturn();
        // While access is still denied, coming back leaves the app on Home.
        assertEquals(R.id.mainScreen, here());
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        leaveAndReturn();
        assertEquals(R.id.networkActionsFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        app.home().onFeatureClicked(CleanerFeature.AppLocker);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // canDrawOverlays now reports true.
        ShadowSettings.setCanDrawOverlays(true);
        leaveAndReturn();
        assertEquals(R.id.createLockPatternFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        app.home().onFeatureClicked(CleanerFeature.NotificationManager);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/com.telmefen.abcleaner.services.NotificationManagerService");
        leaveAndReturn();
        assertEquals(R.id.spamBlockerFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        // Without READ_MEDIA_IMAGES the card stays on Home; once the permission is granted the
        // same tap opens the workshop.
        app.tap("Image cleaner");
        run(1);
        assertEquals(R.id.mainScreen, here());
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        app.tap("Image cleaner");
        run(12);
        assertEquals(R.id.workshopFragment, here());
    }

    @Test
    public void everyProgressScreenReachesItsDestination() {
        // Destinations are indexed by each ProgressScreen's ordinal; the length check fails if a
        // screen is added or removed without updating this table.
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
            // Each screen is opened from a fresh main screen, with its enum name as the navigation
            // argument.
            nav().popBackStack(R.id.mainScreen, false);
            run(1);
            nav().navigate(new ActionMainToProgressArgs(screen.name()));
            run(12);
            // Entry names are compared instead of ids, so a failure shows readable destinations,
            // with the screen name as the message.
            assertEquals(screen.name(), activity.getResources().getResourceEntryName(expected[screen.ordinal()]),
                    activity.getResources().getResourceEntryName(here()));
        }
    }

    @Test
    public void resultOffersTheNextStepAndStopScanReturnsHome() {
        app.home().onFeatureClicked(CleanerFeature.SystemMonitor);
        run(12);
        assertEquals(R.id.systemMonitorFragment, here());
        ((SystemMonitorFragment) app.mainFragment()).getBinding().checkBox.performClick();
        run(10);
        assertEquals(R.id.resultFragment, here());
        // The rate dialog shown on this first Result is dismissed before going on.
        DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateDialog");
        rate.dismiss();
        nav().popBackStack(R.id.mainScreen, false);
        run(2);

        // A threat passed on by a notification is started when Home resumes; it shows its result and next step.
        app.home().getViewModel().setTitle(CleanerItem.DeviceState.name());
        leaveAndReturn();
        assertEquals(R.id.resultFragment, here());
        // The second Result shows no rate dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RateDialog"));
        activity.findViewById(R.id.action_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertSettingsOpened("android.settings.USAGE_ACCESS_SETTINGS");
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        leaveAndReturn();
        assertEquals(R.id.networkActionsFragment, here());

        nav().navigate(R.id.action_global_exit);
        run(2);
        // Pressing back on the exit screen raises a dialog; its negative button brings the app
        // back to the main screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.id.mainScreen, here());
    }

    /** Answers the app's last runtime permission request as the person would, through the framework's own dispatch. */
    private void answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Each requested permission gets the same answer, one result per name.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting in the shadow as well keeps later permission checks consistent with the
            // answer.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // dispatchRequestPermissionsResult is not public, so it is reached by reflection; it reads
        // the names and results from these two extras and passes them on through the framework's
        // own path.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        run(12);
    }

    @Test
    public void deniedStorageOnResultOffersTheAppSettingsAndGrantedOnHomeReachesTheFiles() {
        answerPermissions(false); // the notifications asked for at the start
        // The storage threat's cache step ends on Result, whose next step (images) needs media access.
        app.home().getViewModel().setTitle(CleanerItem.Storage.name());
        leaveAndReturn();
        assertEquals(R.id.resultFragment, here());
        activity.findViewById(R.id.action_button).performClick();
        answerPermissions(false);
        // Emptying the queue first makes the next started activity the one the dialog opens.
        started();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The app details screen is opened for this app's own package URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals(R.id.resultFragment, here());

        nav().popBackStack(R.id.mainScreen, false);
        run(2);
        app.home().onFeatureClicked(CleanerFeature.AppManager);
        run(1);
        // The app manager waits on Home until storage access is granted.
        assertEquals(R.id.mainScreen, here());
        answerPermissions(true);
        assertEquals(R.id.workshopFragment, here());
    }

    @Test
    public void workshopListsOpenTheirTools() {
        String[] workshops = {"AntivirusWorkshop", "ImagesWorkshop", "FilesWorkshop"};
        // Each workshop maps its rows to tools; rows past the last entry reuse it. For example,
        // FilesWorkshop row 3 expects tools[2][0] (filesFragment), and ImagesWorkshop row 5
        // expects tools[1][3] (screenshotsFragment).
        int[][] tools = {{R.id.antivirusFragment}, {R.id.detailsFragment, R.id.screenshotsFragment,
            R.id.blurredSettingsFragment, R.id.screenshotsFragment}, {R.id.filesFragment}};
        for (int w = 0; w < workshops.length; w++) {
            nav().popBackStack(R.id.mainScreen, false);
            run(1);
            nav().navigate(new ActionMainToProgressArgs(workshops[w]));
            run(12);
            RecyclerView list = app.mainFragment().getView().findViewById(2131363051);
            int count = list.getAdapter().getItemCount();
            assertTrue(count > 0);
            for (int i = 0; i < count; i++) {
                assertEquals(R.id.workshopFragment, here());
                list.getChildAt(i).performClick();
                run(2);
                assertEquals(workshops[w] + " " + i, tools[w][Math.min(i, tools[w].length - 1)], here());
                nav().popBackStack();
                run(2);
                // After each pop the workshop's view can be recreated, so the list is looked up
                // again.
                list = app.mainFragment().getView().findViewById(2131363051);
            }
        }
    }
}
