// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: the work Processor's job map and listeners.
package jobs;

public class JobScheduler {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final Object listeners = new java.util.ArrayList<JobListener>();

    public Object findJob(String id) {
        return null;
    }

    public void removeJob(String id) {
    }
}
