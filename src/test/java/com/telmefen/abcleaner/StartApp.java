package com.telmefen.abcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralsavo.sd3prj.security.cloud.CasServer;
import com.android.providers.media.MediaProvider;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.network.UsageFeed;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import prefs.AppPreferences;

/**
 * Starts the app: MainActivity under Robolectric, its main looper run for a while, then the screen
 * written to target/screen.png and the texts on it printed. Not part of the test suite; run it with
 * {@code mvn -q test -Dtest=StartApp}. Optional: {@code -Dapp.tap="Continue"} taps the views with
 * these texts in turn (comma-separated), {@code -Dapp.seconds=10} sets the time run after each step,
 * {@code -Dapp.usage="Video:300,Sync:50"} installs these apps, feeds each one's megabytes of mobile
 * data used a minute ago through network/UsageFeed and grants usage access, as NetworkTest does,
 * {@code -Dapp.qualifiers=h2000dp} sets Robolectric's screen qualifiers (a taller screen shows all of Home).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The antivirus cloud is the loopback stand-in (it refuses the licence), never an outside host.
        AppPreferences.INSTANCE.setAvCloudUrl(new CasServer().url());
        // Robolectric has no media store: the stand-in serves the files under external storage.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "+"));
        feedUsage(System.getProperty("app.usage", ""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.awaitSplashScan(activity);
        Duration step = Duration.ofSeconds(Long.getLong("app.seconds", 10));
        ShadowActivity.IntentSenderRequest answered = null;
        run(step);
        for (String text : System.getProperty("app.tap", "").split(",")) {
            if (text.isBlank()) {
                continue;
            }
            View view = find(activity.getWindow().getDecorView(), text.trim());
            if (view == null) {
                throw new AssertionError("Nothing on screen reads \"" + text.trim() + "\"");
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            run(step);
            // A system delete confirmation that the tap raised is answered "Allow", as a person would.
            ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
                run(step);
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath() + "; texts on screen:");
        print(root);
    }

    /** Runs the main looper for step in slices, giving background threads (usage loads on IO) real time too. */
    private static void run(Duration step) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step.dividedBy(50));
            Thread.sleep(10);
        }
    }

    private static void feedUsage(String apps) {
        if (apps.isBlank()) {
            return;
        }
        Context context = RuntimeEnvironment.getApplication();
        UsageFeed feed = UsageFeed.publish(context);
        int uid = 10200;
        for (String app : apps.split(",")) {
            String[] labelAndMegabytes = app.trim().split(":");
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + labelAndMegabytes[0].toLowerCase() + uid;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.uid = ++uid;
            info.applicationInfo.nonLocalizedLabel = labelAndMegabytes[0];
            shadowOf(context.getPackageManager()).installPackage(info);
            shadowOf(context.getPackageManager()).setPackagesForUid(uid, info.packageName);
            feed.add(uid, System.currentTimeMillis() - 60_000, Long.parseLong(labelAndMegabytes[1]) * 1_000_000L, 0);
        }
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView
                && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
