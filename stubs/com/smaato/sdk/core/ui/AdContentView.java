// Stand-in for the Smaato SDK (not served): the ad content view, only the member the debris calls.
package com.smaato.sdk.core.ui;

public class AdContentView {
    public void destroy() {
    }
}
