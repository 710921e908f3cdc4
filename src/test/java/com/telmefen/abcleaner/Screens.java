package com.telmefen.abcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.fragments.HomeFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app from its start (MainActivity under Robolectric) and what is on its screen. */
public final class Screens {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();

    /** Runs the main looper for the given seconds of clock time. */
    public void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until check holds, giving background threads real time (at most 10 s). */
    public void runUntil(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(1);
        }
    }

    public NavController mainNav() {
        return Navigation.findNavController(activity, R.id.main_nav_host);
    }

    public Fragment mainFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The fragment shown by MainFragment's bottom-tab host. */
    public Fragment tab() {
        Fragment tabsHost = mainFragment().getChildFragmentManager().getFragments().get(0);
        return tabsHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public HomeFragment home() {
        return (HomeFragment) tab();
    }

    public int destination() {
        return mainNav().getCurrentDestination().getId();
    }

    /**
     * Waits (in real time, at most 20 s) until the splash has started its scan, which it does once
     * the ad SDK reports it is initialised: offline, AppLovin's SDK does so when its settings fetch
     * times out, about 10 s after its first start in a test run (at once after that).
     */
    public static void awaitSplashScan(MainActivity activity) {
        for (int i = 0; i < 200 && !activity.getScanViewModel().scanning && !activity.getScanViewModel().getScanFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the splash started no scan", activity.getScanViewModel().scanning || activity.getScanViewModel().getScanFinished());
    }

    /** Splash, Continue, Progress: the Home tab. */
    public void continueToHome() {
        awaitSplashScan(activity);
        run(6);
        tap("Continue");
        run(10);
        assertEquals(R.id.mainScreen, destination());
    }

    public View onScreen(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public void tap(String text) {
        View view = onScreen(text);
        assertNotNull("nothing on screen reads " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Every text shown, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView
                && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
