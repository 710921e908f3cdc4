// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a pending action.
package app.tasks;

public class PendingAction {
    public Action action;

    public interface Action {
        void execute();
    }
}
