// Stand-in for the Smaato SDK (not served): the web-view helper, only the member the debris calls.
package com.smaato.sdk.core.webview;

import android.webkit.WebView;

public class WebViewHelperUtil {
    public static void resetAndDestroyWebViewSafely(WebView webView) {
    }
}
