// Stand-in for Yandex Mobile Ads (not served): a native ad that can't be bound to the views given.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
