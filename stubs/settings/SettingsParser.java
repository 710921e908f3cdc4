// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): SettingsJsonTransform.
package settings;

import org.json.JSONObject;
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

public interface SettingsParser {
    Settings parseSettings(CurrentTimeProvider timeSource, JSONObject json);
}
