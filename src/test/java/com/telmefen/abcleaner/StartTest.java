/*
 * Drives MainActivity under Robolectric from its splash screen to the bottom-navigation shell and
 * checks what each stage shows. Each test starts a fresh activity in startApp, which waits in real
 * time for the splash scan; after that, run advances only the main looper's clock. Navigation
 * state is read from two controllers: the main NavController for the screen, and MainFragment's
 * own bottomNavController for the tab. Texts on screen are found by walking the view tree down
 * from the decor view. The tests depend on the screens' timings: Continue appears within six
 * seconds of clock, and Progress reaches Home within ten more.
 */
package com.telmefen.abcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.fragments.MainFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, Continue through Progress to the bottom-navigation shell with Home. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class StartTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash starts its scan only once the ad SDK reports itself initialised. Without this
        // real-time wait, the clock that the tests advance could run out before any scan has
        // begun.
        Screens.awaitSplashScan(activity);
    }

    private void run(int seconds) {
        // Advances the paused main-looper clock by the given seconds and runs the tasks that fall
        // due in that span. Background threads get no extra real time here, unlike in
        // Screens.runUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private NavController mainNav() {
        return Navigation.findNavController(activity, R.id.main_nav_host);
    }

    private MainFragment mainFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        // The nav host's primary navigation fragment is its current destination, so the cast holds
        // only while that destination is the main screen; call this only after continueToHome.
        return (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Searches depth-first for the first shown TextView whose whole text equals text, ignoring
     * case. Unlike Screens.find it does not trim, so a label with surrounding spaces is not
     * matched. It returns null when nothing matches, which the splash test uses to check that
     * Continue is absent.
     */
    private View findText(View view, String text) {
        if (view.isShown() && view instanceof TextView
                && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View onScreen(String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private void continueToHome() {
        // Six seconds let the splash scan end so that Continue is on screen. Otherwise onScreen
        // returns null and performClick throws.
        run(6);
        onScreen("Continue").performClick();
        // One second reaches Progress but does not leave it, so the destination check sees that
        // intermediate screen. The ten seconds after it let Progress move on to the main screen.
        run(1);
        assertEquals(R.id.progressFragment, mainNav().getCurrentDestination().getId());
        run(10);
    }

    @Test
    public void startsOnTheSplashScreenAndOffersContinueOnceItsScanEnds() {
        run(1);
        assertEquals(R.id.splashFragment, mainNav().getCurrentDestination().getId());
        assertNotNull(onScreen("Version 1.2.128"));
        // After one second of clock the splash scan has not ended, so Continue must not be shown
        // yet.
        assertEquals(null, onScreen("Continue"));
        run(6);
        assertNotNull(onScreen("Continue"));
    }

    @Test
    public void continueLeadsThroughProgressToHomeWithItsFeatureCards() {
        continueToHome();
        assertEquals(R.id.mainScreen, mainNav().getCurrentDestination().getId());
        assertEquals(R.id.homeFragment, mainFragment().bottomNavController.getCurrentDestination().getId());
        assertNotNull(onScreen("Antivirus"));
        assertNotNull(onScreen("App locker"));
        // Reads the default shared preferences file and searches its printed map. The check passes
        // when any entry prints as KEY_USER_AGREED=true.
        assertTrue(activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getAll()
                .toString().contains("KEY_USER_AGREED=true"));
    }

    @Test
    public void tabsSwitchAndBackReturnsHomeThenTwiceExits() {
        continueToHome();
        BottomNavigationView tabs = activity.findViewById(R.id.container);
        // Selecting the item through the BottomNavigationView, as a tap would, moves
        // bottomNavController to the settings destination.
        tabs.setSelectedItemId(R.id.settingsFragment);
        run(1);
        assertEquals(R.id.settingsFragment, mainFragment().bottomNavController.getCurrentDestination().getId());

        // The first back press on a tab other than Home returns to Home, and the tab bar's
        // selection follows it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        run(1);
        assertEquals(R.id.homeFragment, mainFragment().bottomNavController.getCurrentDestination().getId());
        assertEquals(R.id.homeFragment, tabs.getSelectedItemId());

        // On Home, the first back press only shows a toast and keeps the activity. The second
        // press finishes it, and isFinishing sees that at once, without running the looper.
        activity.getOnBackPressedDispatcher().onBackPressed();
        run(1);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
