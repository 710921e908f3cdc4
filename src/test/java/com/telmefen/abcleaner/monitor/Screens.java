package com.telmefen.abcleaner.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.fragments.MainFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** The app from its start (MainActivity under Robolectric) and what is on its screen. */
final class Screens {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Runs the main looper for the given seconds of clock time. */
    void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until check holds, giving background threads real time (at most 10 s). */
    void runUntil(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            run(1);
        }
    }

    NavController mainNav() {
        return Navigation.findNavController(activity, R.id.main_nav_host);
    }

    Fragment mainFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The fragment shown by MainFragment's bottom-tab host. */
    Fragment tab() {
        Fragment tabsHost = mainFragment().getChildFragmentManager().getFragments().get(0);
        return tabsHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    int destination() {
        return mainNav().getCurrentDestination().getId();
    }

    /** Splash, Continue, Progress: the Home tab. */
    void continueToHome() {
        run(6);
        tap("Continue");
        run(10);
        assertEquals(R.id.mainScreen, destination());
    }

    View onScreen(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    void tap(String text) {
        View view = onScreen(text);
        assertNotNull("nothing on screen reads " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Every text shown, in layout order. */
    List<String> texts() {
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
