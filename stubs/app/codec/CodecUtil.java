// Stand-in for androidx.media3 (not served): MediaCodecUtil.
package app.codec;

import androidx.media3.common.b_2;

public final class CodecUtil {
    public static String getAlternativeMimeType(b_2 format) {
        return null;
    }
}
