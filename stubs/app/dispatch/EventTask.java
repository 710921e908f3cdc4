// Stand-in for a media3 internal (R8-merged, hidden), used only by debris: an analytics event for a format change.
package app.dispatch;

public class EventTask {
    public EventTask(tracking.ActionToken token, androidx.media3.common.b_2 format, ActionParams params, int kind) {
    }
}
