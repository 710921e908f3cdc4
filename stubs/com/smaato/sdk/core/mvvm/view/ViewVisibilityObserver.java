// Stand-in for the Smaato SDK (not served): the view visibility observer, only the member the debris calls.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    public void finishObserving() {
    }
}
