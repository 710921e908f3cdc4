// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): SettingsJsonTransform.
package settings;

import org.json.JSONObject;
import time.TimeSource;

public interface SettingsParser {
    Settings parseSettings(TimeSource timeSource, JSONObject json);
}
