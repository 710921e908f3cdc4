// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): why a load failed.
package com.yandex.mobile.ads.common;

/**
 * Only NO_FILL is defined here, unlike the SDK's several error codes.
 */
public class AdRequestError {
    public static final class Code {
        public static final int NO_FILL = 4;

        private Code() {
        }
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError (code: " + code + ", description: " + description + ")";
    }
}
