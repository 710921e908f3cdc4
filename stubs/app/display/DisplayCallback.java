// Stand-in for androidx.media3 (not served): VideoFrameReleaseHelper display listener.
package app.display;

import app.dispatch.CompositeHandler;

public interface DisplayCallback {
    void applyDisplay(CompositeHandler handler);
}
