// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): Util.constrainValue.
package app.prerequisite;

public final class NumberUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
