// Stand-in for media3's Cue.Builder (public in media3-common 1.4.1) under the name DelegatingCallback's Mp4Webvtt debris gives it: only its text.
package cues;

public class SubtitleCueBuilder {
    public CharSequence text;

    public SubtitleCue build() {
        return new SubtitleCue(text);
    }
}
