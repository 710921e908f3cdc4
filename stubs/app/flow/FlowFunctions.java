// Stand-in for a renamed kotlinx.coroutines internal (not public in the real artifact): a helper that rethrows into a collector.
package app.flow;

import kotlin.coroutines.Continuation;

public final class FlowFunctions {
    public static Object throwInto(Object collector, Object cause, Continuation continuation) {
        return null;
    }
}
