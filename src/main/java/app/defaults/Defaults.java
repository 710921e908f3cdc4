/*
 * Exposes one int constant, set to zero in the static initializer.
 */
package app.defaults;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The result is discarded.
        StrictMath.log(Double.MAX_VALUE);
    }
}
