// Stand-in for Firebase/datatransport internals (not served): a send-completion callback.
package app.tasks;

public class TaskCallback {
    public TaskCallback(int kind) {
    }
}
