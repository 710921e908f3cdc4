// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): LoaderCallbackInterface.
package app.prerequisite;

public interface RequestHolder {
    /** Read by DispatchTask debris as if it were an instance field; always null. */
    Object owner = null;

    void notifyStatus(int status);
}
