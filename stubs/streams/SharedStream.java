// Stand-in for a renamed kotlinx.coroutines internal (not public in the real artifact): a shared flow's collect.
package streams;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SharedStream {
    Object collect(FlowCollector collector, Continuation continuation);
}
