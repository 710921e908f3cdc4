// Stand-in for Smaato SDK AnimationHelper (not served): only the members the app tree calls.
package com.smaato.sdk.video.utils;

public class AnimationHelper {
}
