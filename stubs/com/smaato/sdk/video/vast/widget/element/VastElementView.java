// Stand-in for Smaato SDK VastElementView (not served): only the members the app tree calls.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
    public static void e(VastElementView target) {
    }
}
