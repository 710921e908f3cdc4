// Stand-in for play-services-tasks (not served): TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    public boolean trySetResult(TResult result) {
        return false;
    }

    public void setResult(TResult result) {
    }
}
