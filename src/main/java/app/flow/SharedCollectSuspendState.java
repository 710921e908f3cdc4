/*
 * Keeps the resumable state of SharedStream.collect as a Kotlin coroutine continuation, storing
 * the stream and the downstream FlowCollector across suspension. On resumption, invokeSuspend
 * saves the delivered result and re-enters collect on owner with this object as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import streams.SharedStream;

public final class SharedCollectSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public SharedStream sharedCollector;
    public kotlinx.coroutines.flow.FlowCollector flowCollector;
    public final SharedStream owner;

    public SharedCollectSuspendState(SharedStream owner, Continuation continuation) {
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
