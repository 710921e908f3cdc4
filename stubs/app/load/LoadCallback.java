// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a result listener.
package app.load;

public interface LoadCallback {
    void onResult(Object first, Object second, int value);
}
