// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: VideoFrameReleaseHelper's display listener, private in media3 1.4.1.
package app.display;

import app.dispatch.CompositeHandler;

public interface DisplayCallback {
    void applyDisplay(CompositeHandler handler);
}
