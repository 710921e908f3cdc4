// Stand-in for an obfuscated SDK internal (not served), used only by debris: a task to run.
package app.tasks;

public class PendingTask {
    public void run() {
    }
}
