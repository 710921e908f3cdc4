/*
 * Opens the Settings tab from Home and taps its rows by their text. The share and terms rows are
 * checked through the intents they start, read from Robolectric's record of started activities.
 * The privacy row is checked through the in-app navigation it causes and the URL its WebView
 * loads. The privacy test then checks that back returns to the main screen.
 */
package com.telmefen.abcleaner.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmefen.abcleaner.AppTestRunner;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The Settings tab's rows, each through its adapter delegate. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SettingsTest {

    /**
     * Each test builds its own Screens and reaches Home before switching the bottom tab to
     * Settings.
     */
    private Screens openSettings() {
        Screens app = new Screens();
        app.continueToHome();
        BottomNavigationView tabs = app.activity.findViewById(R.id.container);
        tabs.setSelectedItemId(R.id.settingsFragment);
        app.run(1);
        return app;
    }

    @Test
    public void shareAndTermsRowsHandTheirPagesToOtherApps() {
        Screens app = openSettings();
        app.tap("Share the app");
        // getNextStartedActivity takes the intent off the shadow's record, so the next call
        // returns the terms intent.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with a link built from the app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.activity.getPackageName()));

        app.tap("Terms of use");
        Intent terms = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Terms open outside the app, as a VIEW intent on the terms_url string.
        assertEquals(app.activity.getString(R.string.terms_url), terms.getDataString());
    }

    @Test
    public void privacyCardOpensThePolicyPageAndBackReturnsToSettings() {
        Screens app = openSettings();
        app.tap("Privacy policy");
        app.run(1);
        // Privacy stays inside the app and moves navigation to the policy destination.
        assertEquals(R.id.privacyPolicyFragment, app.destination());
        // The policy fragment's root view is the WebView, and its shadow records the last URL it
        // was asked to load.
        WebView page = (WebView) app.mainFragment().getView();
        assertEquals(app.activity.getString(R.string.privacy_url), shadowOf(page).getLastLoadedUrl());

        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.run(1);
        // Back from the policy page lands on the main screen, and the Settings rows are shown
        // again.
        assertEquals(R.id.mainScreen, app.destination());
        assertNotNull(app.onScreen("Share the app"));
    }
}
