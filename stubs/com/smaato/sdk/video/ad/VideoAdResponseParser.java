// Stand-in for the Smaato SDK (not served): only the obfuscated static the debris calls.
package com.smaato.sdk.video.ad;

public class VideoAdResponseParser {
    public static void a(VideoAdResponseParser parser, java.io.ByteArrayInputStream input, java.util.concurrent.ArrayBlockingQueue queue) {
    }
}
