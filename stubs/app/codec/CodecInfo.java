// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): MediaCodecInfo.
package app.codec;

import androidx.media3.common.b_2;

public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(b_2 format, boolean log) {
        return false;
    }
}
