// Stand-in for androidx.media3 ExoPlayer, a renamed internal that no artifact has (not served): the skip-silence change event, only the constructor the debris calls.
package app.dispatch;

public class FlagChangedEvent {
    public FlagChangedEvent(boolean enabled) {
    }
}
