// Stand-in for a renamed kotlinx.coroutines internal (not public in the real artifact): a state flow's emit.
package streams;

import kotlin.coroutines.Continuation;

public interface StateEmitter {
    Object emit(Object value, Continuation continuation);
}
