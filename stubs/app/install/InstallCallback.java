// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): InstallCallbackInterface.
package app.install;

public interface InstallCallback {
    String getPackageName();

    void cancel();

    void onInstallationWaiting();

    void onInstallFinished();
}
