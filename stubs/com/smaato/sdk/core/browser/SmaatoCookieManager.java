// Stand-in for the Smaato SDK (not served): the browser cookie manager, only the members the debris calls.
package com.smaato.sdk.core.browser;

public class SmaatoCookieManager {
    public void startSync() {
    }
    public void stopSync() {
    }
    public void forceCookieSync() {
    }
}
