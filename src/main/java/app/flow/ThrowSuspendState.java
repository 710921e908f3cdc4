/*
 * Keeps the resumable state of FlowFunctions.throwInto as a Kotlin coroutine continuation, holding
 * the sink across suspension.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrowSuspendState extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector sink;
    public Object result;
    public int label;

    public ThrowSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this state machine.
        this.label |= Integer.MIN_VALUE;
        // The return value of throwInto is discarded, so a resumption always reports
        // COROUTINE_SUSPENDED to its caller, whatever throwInto produced.
        FlowFunctions.throwInto(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
