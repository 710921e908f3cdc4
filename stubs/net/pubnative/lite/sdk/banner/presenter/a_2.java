// Stand-in for the HyBid (PubNative) SDK (not served): an R8-outlined string concatenation helper.
package net.pubnative.lite.sdk.banner.presenter;

public final class a_2 {
    // Outlined "put two entries" helpers (AndroidSVG's font-weight table).
    public static void u(int firstValue, java.util.HashMap<String, Integer> map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void z(java.util.HashMap<String, Integer> map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    public static subtitle.ParsedSubtitle c(Object parser, byte[] data, int length) {
        return new subtitle.ParsedSubtitle();
    }
}
