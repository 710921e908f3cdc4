/*
 * A FlowCollector whose emit throws the Throwable given at construction on every call.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class ThrowingEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final Throwable cause;

    public ThrowingEmitter(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Rethrows the stored throwable whether it is checked or not.
        throw ThrowingEmitter.<RuntimeException>sneakyThrow(cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
