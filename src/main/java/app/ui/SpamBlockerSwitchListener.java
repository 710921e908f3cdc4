/*
 * Saves each switch change at once as the spam_blocker_enabled preference, storing the new checked
 * state; the button itself is not read.
 */
package app.ui;

import android.widget.CompoundButton;

import prefs.AppPreferences;

import com.telmefen.abcleaner.app.AbCleanerApp;

public final class SpamBlockerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AbCleanerApp abCleanerApp = AbCleanerApp.instance;
        AppPreferences.getInstance().putBoolean("spam_blocker_enabled", isChecked);
    }
}
