// Stand-in for media3 Mp4WebvttDecoder internals (renamed): WebVTT cue info (not served): used only by DelegatingCallback's debris.
package webvtt;

import cues.SubtitleCueBuilder;

public class CueInfoBuilder {
    public CharSequence text;

    public SubtitleCueBuilder toCueBuilder() {
        SubtitleCueBuilder builder = new SubtitleCueBuilder();
        builder.text = text;
        return builder;
    }
}
