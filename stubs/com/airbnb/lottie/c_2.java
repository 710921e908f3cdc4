// Stand-in for an obfuscated Lottie internal (network cache provider), used only by debris.
package com.airbnb.lottie;

import android.content.Context;

public class c_2 {
    public Context c;
}
