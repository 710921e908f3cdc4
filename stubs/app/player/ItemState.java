// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): Player.Listener.
package app.player;

import androidx.media3.common.Metadata;
import app.text.CueBatch;

public interface ItemState {
    void onCues(CueBatch cues);

    void onMetadata(Metadata metadata);

    void onMediaMetadataChanged(MediaMetadata metadata);
}
