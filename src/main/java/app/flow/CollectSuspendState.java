/*
 * Keeps the resumable state of SourceFlow.collect as a Kotlin coroutine continuation, carrying the
 * collector, the downstream sink and a PendingSlot across suspension points. On resumption,
 * invokeSuspend saves the delivered result and re-enters collect on owner with this object.
 */
package app.flow;

import channels.PendingSlot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public SourceFlow flowCollector;
    public kotlinx.coroutines.flow.FlowCollector sink;
    public PendingSlot pending;
    public final SourceFlow owner;

    public CollectSuspendState(SourceFlow owner, Continuation continuation) {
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
