// Stand-in for media3 Mp4WebvttDecoder internals (renamed): a cue builder (not served): used only by DelegatingCallback's debris.
package cues;

public class SubtitleCueBuilder {
    public CharSequence text;

    public SubtitleCue build() {
        return new SubtitleCue(text);
    }
}
