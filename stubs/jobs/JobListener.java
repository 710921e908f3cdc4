// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: an execution listener.
package jobs;

public interface JobListener {
    void onExecuted(app.prerequisite.KeyRecord key, boolean needsReschedule);
}
