// Stand-in for Material CarouselLayoutManager (Material 1.9+; this build takes Material 1.6.0, as 1.9+ layouts use macros that aapt v1 cannot read; its R8 member q): only the members the app tree calls.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void q() {
    }
}
