// Stand-in for androidx.media3 (not served): Util.constrainValue.
package app.prerequisite;

public final class NumberUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
