// Stand-in for the Smaato SDK (not served): the base web-view client, only its callback interface.
package com.smaato.sdk.core.webview;

public class BaseWebViewClient {
    public interface WebViewClientCallback {
        void onRenderProcessGone();
    }
}
