// Stand-in for androidx.media3 ExoPlayer (a renamed internal) (not served): ExoPlayerImpl's component listener holder, only the field the debris reads.
package app.prerequisite;

public class SessionHolder {
    public Object listener;
    public Object owner;
}
