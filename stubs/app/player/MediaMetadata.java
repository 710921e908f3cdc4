// Stand-in for androidx.media3 (not served): MediaMetadata, only as a type.
package app.player;

public class MediaMetadata {
}
