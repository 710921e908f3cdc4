/*
 * Keeps the resumable state of StateEmitter.emit as a Kotlin coroutine continuation. On
 * resumption, invokeSuspend records the delivered value and re-enters emit on source with a null
 * value and this object as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import streams.StateEmitter;

public final class EmitSuspendState extends ContinuationImpl {
    public StateEmitter owner;
    public Object result;
    public int label;
    public final StateEmitter source;

    public EmitSuspendState(StateEmitter source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this state machine.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
