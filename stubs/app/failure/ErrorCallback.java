// Stand-in for an unidentified SDK error callback, used only by debris.
package app.failure;

public interface ErrorCallback {
    void onError(Exception exception);
}
