// Stand-in for the Smaato SDK (not served): its in-app browser presenter (a renamed internal), only the fields the debris reads.
package browser;

import android.content.ClipboardManager;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.log.Logger;

public class BrowserController {
    public BrowserView browserView;
    public BrowserSession session;
    public ClipboardManager clipboardManager;
    public Logger logger;
    public LinkHandler linkHandler;

    public interface LinkHandler {
        void handleUrlOnBackGround(String url, Object onSuccess, Object onError);
    }
}
