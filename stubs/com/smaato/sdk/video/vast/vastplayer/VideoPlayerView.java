// Stand-in for the Smaato SDK (not served): the VAST video player view, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

public class VideoPlayerView {
    public static void c(VideoPlayerView view, boolean flag) {
    }
    public static void k(Surface surface, int width, int height, d_2 callback) {
    }
    public static void l(VideoPlayerView view, int width, int height, d_2 callback) {
    }
}
