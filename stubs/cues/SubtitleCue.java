// Stand-in for media3's Cue (public in media3-common 1.4.1) under the name DelegatingCallback's Mp4Webvtt debris gives it: only its text.
package cues;

public class SubtitleCue {
    public final CharSequence text;

    public SubtitleCue(CharSequence text) {
        this.text = text;
    }
}
