// Stand-in for Firebase Messaging internals (not served): a pending intent's completion source.
package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingWork {
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
}
