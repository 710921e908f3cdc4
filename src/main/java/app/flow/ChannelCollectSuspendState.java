/*
 * Keeps the resumable state of ChannelSource.collect as a Kotlin coroutine continuation: label
 * tracks the resume point, sink holds a collector across suspension, and owner is the instance
 * whose collect is re-entered on resumption.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelCollectSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector sink;
    public final ChannelSource owner;

    public ChannelCollectSuspendState(ChannelSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
