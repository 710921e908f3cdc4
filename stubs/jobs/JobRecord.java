// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: a running work item and its spec.
package jobs;

public class JobRecord {
    public Object spec;
}
