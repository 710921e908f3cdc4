// Stand-in for the HyBid (PubNative) SDK (not served): an R8-outlined string concatenation helper.
package net.pubnative.lite.sdk.banner.presenter;

public final class a_2 {
    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    public static subtitle.ParsedSubtitle c(Object parser, byte[] data, int length) {
        return new subtitle.ParsedSubtitle();
    }
}
