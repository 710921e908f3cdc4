// Stand-in for the Smaato SDK (not served): its in-app browser model (a renamed internal), only the fields the debris reads.
package browser;

import android.webkit.WebView;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.log.Logger;

public class BrowserSession {
    public WebView webView;
    public SmaatoCookieManager cookieManager;
    public String url;
    public Logger logger;
}
