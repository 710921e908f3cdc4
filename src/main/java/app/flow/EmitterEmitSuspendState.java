/*
 * Keeps the resumable state of Emitter.emit as a Kotlin coroutine continuation, holding the
 * pending value and sink between suspensions. invokeSuspend re-enters emit on owner with a null
 * value and this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitterEmitSuspendState extends ContinuationImpl {
    public Emitter sink;
    public Object value;
    public Object result;
    public int label;
    public final Emitter owner;

    public EmitterEmitSuspendState(Emitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
