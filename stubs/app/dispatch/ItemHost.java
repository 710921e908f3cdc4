// Stand-in for androidx.media3 ExoPlayer, a renamed internal that no artifact has (not served): ExoPlayerImpl as its component listener's owner, only the field the debris reads.
package app.dispatch;

public class ItemHost {
    public ImageHeaderState owner;
}
