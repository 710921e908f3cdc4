// Stand-in for media3 Mp4WebvttDecoder internals (renamed): a cue (not served): used only by DelegatingCallback's debris.
package cues;

public class SubtitleCue {
    public final CharSequence text;

    public SubtitleCue(CharSequence text) {
        this.text = text;
    }
}
