// Stand-in for a renamed kotlinx.coroutines internal (not public in the real artifact): SharedFlowImpl's collect.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SourceFlow {
    Object collect(FlowCollector collector, Continuation continuation);
}
