// Stand-in for the Smaato SDK (not served): the VAST element presenter, only the members the debris calls.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    void detachView();
    void onConfigurationChanged();
    void onContentLoaded();
    void onContentStartedToLoad();
    void onRenderProcessGone();
    interface Listener {
        void onRenderProcessGone();
        void onVastElementRendered();
    }
}
