/*
 * Runs the antivirus scan and the dangerous-apps screen against packages installed in
 * Robolectric's package manager, starting from the Home tab that Screens reaches. startApp
 * registers CAMERA as a dangerous permission and writes a small APK into a temporary folder for
 * each of twelve packages, two of which request the camera. It also points the antivirus cloud URL
 * at a local CasServer, and only then starts the app, so every scan sees all twelve packages. List
 * rows are found by their text and walked up to the view holding the check box. Uninstall requests
 * are taken from the shadow activity and answered with a result code.
 */
package com.telmefen.abcleaner.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import app.diagnostics.AppPermissionScanner;
import com.ralsavo.sd3prj.security.cloud.CasServer;
import com.telmefen.abcleaner.AppTestRunner;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.Screens;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.fragments.AntivirusFragment;
import com.telmefen.abcleaner.fragments.DangerousAppsFragment;
import core.CleanerFeature;
import core.CleanerItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import prefs.AppPreferences;

/** Antivirus and dangerous-apps runs from the app's start, over packages installed here. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AntivirusRunTest {

    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private CasServer cloud;
    private Screens app;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        cloud = new CasServer();
        // The URL is set before the app starts, so every cloud request reaches this local server,
        // which stopCloud shuts down.
        AppPreferences.INSTANCE.setAvCloudUrl(cloud.url());
        PermissionInfo camera = new PermissionInfo();
        camera.name = "android.permission.CAMERA";
        // PROTECTION_DANGEROUS makes CAMERA a dangerous permission, so Spy Cam and Photos each
        // hold one. INTERNET is left unregistered.
        camera.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(pm()).addPermissionInfo(camera);
        install("com.example.spycam", "Spy Cam", true);
        install("com.example.photos", "Photos", true);
        install("com.example.keys", "Keylogger Pro", false);
        // Nine more packages bring the total to twelve, which the cloud later receives as a batch
        // of ten and a batch of two.
        for (int i = 0; i < 9; i++) {
            install("com.example.game" + i, "Game " + i, false);
        }
        app = new Screens();
        activity = app.activity;
        app.continueToHome();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private android.content.pm.PackageManager pm() {
        return org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
    }

    private void install(String pkg, String label, boolean camera) throws Exception {
        // Each APK is a real zip with a classes.dex entry whose bytes include the package name, so
        // no two files have the same content.
        File apk = dir.newFile(pkg + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(("dex of " + pkg).getBytes());
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        // Each app requests exactly one permission, and requestedPermissionsFlags marks it as
        // granted.
        info.requestedPermissions = new String[] {camera ? "android.permission.CAMERA" : "android.permission.INTERNET"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(pm()).installPackage(info);
    }

    private void run(int seconds) {
        app.run(seconds);
    }

    /** The list row (the view holding a check box) that shows this text. */
    private View rowOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs from the matching text to the first ancestor that contains a view with the id
            // checkBoxOf reads as the CheckBox.
            while (view.findViewById(2131362139) == null) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private CheckBox checkBoxOf(View list, String text) {
        return rowOf(list, text).findViewById(2131362139);
    }

    /** The uninstall request the screen made last, answered as the system would. */
    private String uninstallAnswered(int resultCode) {
        // Each call takes the next pending start-for-result, so successive calls answer the
        // uninstalls in the order the screen made them.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, request.getAction());
        shadowOf(activity).receiveResult(request, resultCode, null);
        run(1);
        // Returns the data URI's scheme-specific part, which the tests compare with a package
        // name.
        return request.getData().getSchemeSpecificPart();
    }

    @Test
    public void antivirusScanListsTheRiskyAppsAndUninstallsTheSelectedOneThenShowsTheResult() throws Exception {
        // onThreatClick leads to the antivirus screen, and twelve seconds of clock carry the
        // navigation there.
        app.home().onThreatClick(CleanerItem.Antivirus);
        run(12);
        assertEquals(R.id.antivirusFragment, app.destination());
        AntivirusFragment screen = (AntivirusFragment) app.mainFragment();
        // The scan runs on background threads, so each round sleeps 50 ms of real time and then
        // steps one second of clock, for up to 100 rounds.
        for (int i = 0; i < 100 && !screen.getScanFinished(); i++) {
            Thread.sleep(50);
            run(1);
        }
        assertTrue(screen.getScanFinished());
        // Twelve apps went to the cloud in batches of ten; it refused them and none came back as a virus.
        assertEquals(Arrays.asList(10, 2), cloud.batches);
        assertEquals(0, screen.antivirusAdapter.getVirusItems().size());
        assertEquals(2, screen.antivirusAdapter.getDangerousItems().size());
        assertEquals(2, screen.antivirusAdapter.getRiskItems().size());

        // Each privacy row shows its app's icon, which Glide loads through the app's GlideModule.
        android.widget.ImageView icon = rowOf(screen.getMBinding().resultsList, "Photos").findViewById(2131362570);
        // Glide decodes the icon off the main thread, so the same real-time polling waits for a
        // drawable to arrive.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            run(1);
        }
        assertTrue(icon.getDrawable() != null);

        // A privacy row opens the app's details: its package and the dangerous permissions it holds.
        rowOf(screen.getMBinding().resultsList, "Photos").performClick();
        assertEquals(View.VISIBLE, screen.getMBinding().riskAppDialog.getVisibility());
        assertTrue(screen.getMBinding().riskAppPackage.getText().toString().contains("com.example.photos"));
        // Photos requests only CAMERA, the single registered dangerous permission, so exactly one
        // permission row is listed.
        assertEquals(1, screen.permissionsAdapter.getItemCount());
        screen.getMBinding().dialogAction3.performClick();

        // Only Spy Cam is checked, so Delete all asks to uninstall just that package.
        checkBoxOf(screen.getMBinding().resultsList, "Spy Cam").performClick();
        screen.getMBinding().bDeleteAll.performClick();
        run(1);
        assertEquals("com.example.spycam", uninstallAnswered(Activity.RESULT_OK));
        // Once the uninstall is answered OK, ten seconds of clock lead on to the Result screen.
        run(10);
        assertEquals(R.id.resultFragment, app.destination());

        // The screen's model scanned again (as when its view is made again) holds each permission once.
        new AppPermissionScanner(screen.getViewModel2(), pm()).scan();
        assertEquals(1, screen.getViewModel2().getAppPermissions().get("com.example.photos").size());
    }

    @Test
    public void dangerousAppsListsTheListedAppsAndUninstallsTheSelectedOnesOneByOne() {
        app.home().onFeatureClicked(CleanerFeature.DangerousApps);
        run(12);
        assertEquals(R.id.detailScreenFragment, app.destination());
        DangerousAppsFragment screen = (DangerousAppsFragment) app.mainFragment();
        // Two of the twelve installed apps are listed; the checks below show they are Spy Cam and
        // Keylogger Pro.
        assertEquals(2, screen.dangerousAppsAdapter.getItemCount());
        checkBoxOf(screen.getBinding().recyclerView, "Spy Cam").performClick();
        checkBoxOf(screen.getBinding().recyclerView, "Keylogger Pro").performClick();
        screen.getBinding().bDeleteAll.performClick();
        run(1);
        // Spy Cam is removed from the package manager before its request is answered, as a
        // finished uninstall would leave it. Keylogger Pro stays installed because its request is
        // cancelled.
        shadowOf(pm()).deletePackage("com.example.spycam");
        assertEquals("com.example.spycam", uninstallAnswered(Activity.RESULT_OK));
        // Answers follow request order: OK for Spy Cam first, then a cancel for Keylogger Pro.
        assertEquals("com.example.keys", uninstallAnswered(Activity.RESULT_CANCELED));

        // With none left it scans again and lists what is still installed.
        run(14);
        assertEquals(R.id.detailScreenFragment, app.destination());
        // After the rescan only Keylogger Pro is left, since its uninstall was cancelled.
        assertEquals(1, ((DangerousAppsFragment) app.mainFragment()).dangerousAppsAdapter.getItemCount());
    }
}
