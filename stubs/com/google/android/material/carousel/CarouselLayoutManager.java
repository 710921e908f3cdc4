// Stand-in for Material CarouselLayoutManager (Material 1.9+, served is 1.6.0; its R8 member q) (not served): only the members the app tree calls.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void q() {
    }
}
