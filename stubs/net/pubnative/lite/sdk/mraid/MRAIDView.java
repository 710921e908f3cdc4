// Stand-in for the HyBid (PubNative) SDK (not served): the MRAID view, only the members and obfuscated statics the debris calls.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public void close() {
    }
    public void fireStateChangeEvent() {
    }
    public static void a(MRAIDView view, String value) {
    }
    public static void c(MRAIDView view, String value) {
    }
    public static void b(MRAIDView view) {
    }
    public static void d(MRAIDView view) {
    }
    public static void e(MRAIDView view) {
    }
    public static void f(MRAIDView view) {
    }
    public static void i(MRAIDView view) {
    }

    public static class MRAIDWebViewClient {
        public static void a(MRAIDWebViewClient client) {
        }
        public static void b(MRAIDView view) {
        }
        public static void c(MRAIDWebViewClient client) {
        }
    }

    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }
}
