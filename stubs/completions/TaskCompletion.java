// Stand-in for Firebase Remote Config's obfuscated completion continuation (not served under this name).
package completions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.List;

public class TaskCompletion implements Continuation<List<Task<?>>, Object> {
    public final int kind;
    public final Object owner;
    public final Task<?> task;

    public TaskCompletion(int kind, Object owner, Task<?> task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public Object then(Task<List<Task<?>>> done) {
        return null;
    }
}
