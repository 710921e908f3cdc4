// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): LoaderCallbackInterface.
package app.prerequisite;

public interface RequestHolder {
    void notifyStatus(int status);
}
