// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): AsyncServiceHelper's state.
package app.pending;

public class PendingItem {
    public static boolean installationInProgress;
    public Object appContext;
    public Object connection;
    public Object callback;
    public Object engineService;
    public Object version;
}
