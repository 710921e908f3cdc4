// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: MediaCodecUtil, called with the obfuscated Format (androidx.media3.common.b_2).
package app.codec;

import androidx.media3.common.b_2;

public final class CodecUtil {
    public static String getAlternativeMimeType(b_2 format) {
        return null;
    }
}
