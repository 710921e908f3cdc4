// Stand-in for media3's DefaultDrmSession under a renamed name (not served under this name): its provisioning error.
package drm;

public interface DrmSession {
    void onError(Exception error, int errorSource);
}
