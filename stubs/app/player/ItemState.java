// Stand-in for androidx.media3 (not served): Player.Listener.
package app.player;

import androidx.media3.common.Metadata;
import app.text.CueBatch;

public interface ItemState {
    void onCues(CueBatch cues);

    void onMetadata(Metadata metadata);

    void onMediaMetadataChanged(MediaMetadata metadata);
}
