// Stand-in for play-services-tasks (not served): Tasks.forResult.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }

    public static Task<java.util.List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return new Task<>(java.util.Arrays.asList(tasks));
    }
}
