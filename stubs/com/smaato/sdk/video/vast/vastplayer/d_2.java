// Stand-in for the Smaato SDK (not served): an obfuscated video player callback, only as a type.
package com.smaato.sdk.video.vast.vastplayer;

public interface d_2 {
}
