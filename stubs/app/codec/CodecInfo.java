// Stand-in for androidx.media3 (not served): MediaCodecInfo.
package app.codec;

import androidx.media3.common.b_2;

public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(b_2 format, boolean log) {
        return false;
    }
}
