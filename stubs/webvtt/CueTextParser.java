// Stand-in for media3's WebvttCueParser (media3-extractor 1.4.1, whose cue-settings and cue-text parsers are not public), used only by DelegatingCallback's Mp4Webvtt debris.
package webvtt;

import java.util.List;
import java.util.regex.Pattern;

public final class CueTextParser {
    public static final Pattern cueHeaderPattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static void parseCueSettings(String settings, CueInfoBuilder builder) {
    }

    public static CharSequence parseCueText(String id, String markup, List<Object> styles) {
        return markup;
    }
}
