// Stand-in for Firebase Remote Config's obfuscated fetch continuation (not served under this name).
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.List;

public class TaskContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public final int kind;
    public final Object owner;
    public final Task<?> first;
    public final Task<?> second;

    public TaskContinuation(int kind, Object owner, Task<?> first, Task<?> second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores the tasks and returns null rather than a Task.
     */
    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return null;
    }
}
