// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): VideoFrameReleaseHelper display listener.
package app.display;

import app.dispatch.CompositeHandler;

public interface DisplayCallback {
    void applyDisplay(CompositeHandler handler);
}
