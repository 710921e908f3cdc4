// Stand-in for a media3 internal (R8-renamed, hidden), used only by debris: a load-error listener.
package loading;

public interface LoadCallback {
    void onLoadError(int windowIndex, Object period, Exception error);
}
