// Stand-in for media3's WebvttCueParser.WebvttCueInfoBuilder (private in media3-extractor 1.4.1), used only by DelegatingCallback's Mp4Webvtt debris: a cue's text, turned into a cue builder.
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
