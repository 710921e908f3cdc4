// Stand-in for Smaato SDK VastElementPresenterImpl (not served): only the members the app tree calls.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public static void c(VastElementPresenterImpl target) {
    }
}
