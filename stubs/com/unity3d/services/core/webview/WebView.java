// Stand-in for Unity Ads (not served): only the obfuscated static the debris calls.
package com.unity3d.services.core.webview;

public class WebView {
    public static void a(WebView view, String script, android.webkit.ValueCallback callback) {
    }
}
