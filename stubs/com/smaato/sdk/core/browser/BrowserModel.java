// Stand-in for the Smaato SDK (not served): the in-app browser model, only its callback interface.
package com.smaato.sdk.core.browser;

public class BrowserModel {
    public interface Callback {
        void onRenderProcessGone();
    }
}
