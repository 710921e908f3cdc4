// Stand-in for a renamed Google DataTransport internal (not served under this name): a clock (0 = wall time, 1 = uptime).
package clock;

public class Clock {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    public long now() {
        return kind == 0 ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
    }
}
