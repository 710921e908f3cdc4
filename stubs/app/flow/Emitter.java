// Stand-in for a renamed kotlinx.coroutines internal (not public in the real artifact): a flow collector's emit.
package app.flow;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object value, Continuation continuation);
}
