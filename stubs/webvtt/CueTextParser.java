// Stand-in for media3 Mp4WebvttDecoder internals (renamed): WebVTT cue text parser (not served): used only by DelegatingCallback's debris.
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
