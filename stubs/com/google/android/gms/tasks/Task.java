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
