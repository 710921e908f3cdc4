// Stand-in for DivKit (renamed internal): the debug level (not served): used only by DelegatingCallback's debris.
package debug;

public final class DebugFlags {
    public static int level;
}
