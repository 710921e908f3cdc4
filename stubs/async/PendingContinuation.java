// Stand-in for kotlinx.coroutines' CancellableContinuation as R8 left it (not served under this name): resumed with a boxed result.
package async;

public interface PendingContinuation {
    void resumeWith(Object result);
}
