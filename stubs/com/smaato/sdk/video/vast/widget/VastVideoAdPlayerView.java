// Stand-in for the Smaato SDK (not served): the VAST video ad player view, only the obfuscated statics the debris calls.
package com.smaato.sdk.video.vast.widget;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public class VastVideoAdPlayerView {
    public static void a(VideoPlayerView view) {
    }
    public static void b(VastVideoAdPlayerView view) {
    }
    public static void c(VastVideoAdPlayerView view, boolean flag) {
    }
    public static void d(VastVideoAdPlayerView view) {
    }
}
