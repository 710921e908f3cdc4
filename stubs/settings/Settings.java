// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): the parsed settings (Crashlytics' Settings).
package settings;

import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData;
import session.SessionSettings;

/**
 * Holds parsed settings values in final fields that the constructor sets once, with no parsing,
 * checks or defaults of its own.
 */
public class Settings {
    public final long expiresAtMillis;
    public final SessionSettings sessionSettings;
    public final FeatureFlagData featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public Settings(long expiresAtMillis, SessionSettings sessionSettings, FeatureFlagData featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionSettings = sessionSettings;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
