// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): Settings.SessionData.
package session;

public class SessionSettings {
    public final int maxCustomExceptionEvents;

    public SessionSettings(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
