// Stand-in for androidx.media3 (not served): analytics event-time token, only as a constructor argument.
package app.analytics;

public class ActionToken {
}
