// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): SettingsRequest (the app's build data).
package settings;

public class SettingsRequest {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public Object installIdProvider;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
}
