// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): holder of a player whose media metadata debris reads.
package app.dispatch;

import app.player.MediaMetadata;

public class PlayerHolder {
    public Player player;

    public static class Player {
        public MediaMetadata mediaMetadata;
    }
}
