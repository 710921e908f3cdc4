// Stand-in for play-services-tasks (not served): Task, holding an already known result.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        return result;
    }

    public <R> Task<R> continueWithTask(java.util.concurrent.Executor executor, Continuation<TResult, Task<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return new Task<>(null);
        }
    }

    public <R> Task<R> continueWith(java.util.concurrent.Executor executor, Continuation<TResult, R> continuation) {
        try {
            return new Task<>(continuation.then(this));
        } catch (Exception e) {
            return new Task<>(null);
        }
    }

    public TResult getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Exception getException() {
        return null;
    }
}
