/*
 * Serves two roles through shared untyped fields. Built from two PositionInfo values and a reason,
 * it notifies player listeners of a position jump. Built from the other constructor's objects and
 * an attempt count, it runs execute instead. Each method casts the fields to the types its own
 * constructor stored, so calling the method that does not match the constructor used throws
 * ClassCastException.
 */
package app.dispatch;

public final class PositionDiscontinuityEvent implements androidx.media3.common.util.ListenerSet.Event, s4.a_2 {
    public final Object oldPosition;
    public final Object newPosition;
    public final int positionIndex;

    public PositionDiscontinuityEvent(q4.g_2 uploader, k4.j transportContext, int attempt) {
        this.oldPosition = uploader;
        this.newPosition = transportContext;
        this.positionIndex = attempt;
    }

    @Override
    public void invoke(Object obj) {
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        listener.onPositionDiscontinuity(this.positionIndex);
        listener.onPositionDiscontinuity((androidx.media3.common.Player.PositionInfo) this.oldPosition, (androidx.media3.common.Player.PositionInfo) this.newPosition, this.positionIndex);
    }

    @Override
    public Object execute() {
        q4.g_2 uploader = (q4.g_2) this.oldPosition;
        k4.j transportContext = (k4.j) this.newPosition;
        // The attempt is forwarded plus one, so an instance built with attempt 2 passes 3.
        int nextAttempt = this.positionIndex + 1;
        uploader.d.a(transportContext, nextAttempt, false);
        return null;
    }

    public PositionDiscontinuityEvent(androidx.media3.common.Player.PositionInfo oldPosition, androidx.media3.common.Player.PositionInfo newPosition, int reason) {
        this.positionIndex = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }
}
