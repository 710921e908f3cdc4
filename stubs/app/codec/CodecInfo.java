// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: MediaCodecInfo, called with the obfuscated Format below and a two-argument isFormatSupported that media3 1.4.1 lacks.
package app.codec;

import androidx.media3.common.b_2;

public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(b_2 format, boolean log) {
        return false;
    }
}
