// Stand-in for androidx.media3 (not served): holder of a player whose media metadata debris reads.
package app.dispatch;

import app.player.MediaMetadata;

public class PlayerHolder {
    public Player player;

    public static class Player {
        public MediaMetadata mediaMetadata;
    }
}
