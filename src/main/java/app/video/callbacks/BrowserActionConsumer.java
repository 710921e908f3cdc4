/*
 * Applies one of 29 small actions to the object handed to accept(), with the action chosen by the
 * integer kind fixed at construction. The actions are lifecycle calls on VAST element presenters
 * and their listeners, browser and WebView control through a BrowserController and its session,
 * cookie sync control, viewability tracking calls, and static setup helpers that take a
 * DiRegistry. The object passed in must have the type that the chosen case casts to, or a
 * ClassCastException is thrown. Any kind outside 0 to 28 falls to the default branch, which treats
 * the object as a DiRegistry.
 */
package app.video.callbacks;

import browser.BrowserController;
import browser.BrowserSession;

import android.content.ClipData;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class BrowserActionConsumer implements Consumer {
    /**
     * Chosen once and never validated, so callers must use a value whose case matches the objects
     * they will pass to accept().
     */
    public final int kind;

    public BrowserActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // Each case performs one action and returns at once, so there is no fall-through between
        // cases.
        switch (kind) {
            case 0: {
                VastVideoAdPlayerView.a((VideoPlayerView) o);
                return;
            }
            case 1: {
                ((VastElementPresenter.Listener) o).onRenderProcessGone();
                return;
            }
            case 2: {
                ((VastElementPresenter.Listener) o).onVastElementRendered();
                return;
            }
            case 3: {
                ((VastElementPresenter) o).detachView();
                return;
            }
            case 4: {
                ((VastElementPresenter) o).onConfigurationChanged();
                return;
            }
            case 5: {
                ((VastElementPresenter) o).onContentLoaded();
                return;
            }
            case 6: {
                ((VastElementPresenter) o).onContentStartedToLoad();
                return;
            }
            case 7: {
                ((VastElementPresenter) o).onRenderProcessGone();
                return;
            }
            case 8: {
                ((BrowserModel.Callback) o).onRenderProcessGone();
                return;
            }
            case 9: {
                ((BrowserView) o).closeBrowser();
                return;
            }
            case 10: {
                DiBrowserLayer.c((DiRegistry) o);
                return;
            }
            case 11: {
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) o);
                return;
            }
            case 12: {
                ((BrowserController) o).browserView = null;
                return;
            }
            case 13: {
                SmaatoSdkBrowserActivity.b((ProgressBar) o);
                return;
            }
            case 14: {
                // Kinds 14, 18, 20, 21 and 22 all run their WebView call through
                // Objects.requireNonNull on session.webView, so they rely on the session already
                // holding a WebView.
                Objects.requireNonNull(((BrowserController) o).session.webView).onResume();
                return;
            }
            case 15: {
                ((BrowserController) o).session.cookieManager.startSync();
                return;
            }
            case 16: {
                SmaatoSdkBrowserActivity.i((ProgressBar) o);
                return;
            }
            case 17: {
                final SmaatoCookieManager cookieManager = ((BrowserController) o).session.cookieManager;
                // Sync is stopped first and the forced sync is requested afterwards, in that
                // order, on the same cookie manager.
                cookieManager.stopSync();
                cookieManager.forceCookieSync();
                return;
            }
            case 18: {
                Objects.requireNonNull(((BrowserController) o).session.webView).onPause();
                return;
            }
            case 19: {
                final BrowserController controller = (BrowserController) o;
                BrowserSession session = controller.session;
                String url = session.url;
                // The error is only logged and the method does not return, so the clip is still
                // built from session.url as it stands.
                if (url == null) {
                    session.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                }
                url = session.url;
                // The clip has a null label and carries only the URL text, and it replaces the
                // current primary clip.
                final ClipData primaryClip = ClipData.newPlainText(null, url);
                controller.clipboardManager.setPrimaryClip(primaryClip);
                controller.logger.debug(LogDomain.BROWSER, "Link copied", new Object[0]);
                return;
            }
            case 20: {
                Objects.requireNonNull(((BrowserController) o).session.webView).reload();
                return;
            }
            case 21: {
                Objects.requireNonNull(((BrowserController) o).session.webView).goBack();
                return;
            }
            case 22: {
                Objects.requireNonNull(((BrowserController) o).session.webView).goForward();
                return;
            }
            case 23: {
                final BrowserController controller = (BrowserController) o;
                // The whole action is skipped when no browser view is attached, for example after
                // kind 12 has cleared it.
                if (controller.browserView != null) {
                    final BrowserSession session = controller.session;
                    if (session.url == null) {
                        session.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                    }
                    final String url = session.url;
                    // The URL is handed to the link handler before the browser is closed; with no
                    // URL only the error is logged and the browser stays open.
                    if (url != null) {
                        controller.linkHandler.handleUrlOnBackGround(url, null, null);
                        controller.browserView.closeBrowser();
                    }
                }
                return;
            }
            case 24: {
                MvvmCommonInterface.f((DiRegistry) o);
                return;
            }
            case 25: {
                ((ViewabilityTracker) o).trackLoaded();
                return;
            }
            case 26: {
                ((ViewabilityTracker) o).trackImpression();
                return;
            }
            case 27: {
                ((ViewabilityTracker) o).stopTracking();
                return;
            }
            case 28: {
                FunctionUtils.b(o);
                return;
            }
            // Reached for kind 29, for any larger value and for negative values.
            default: {
                DiAdQualityViolationReporterLayer.b((DiRegistry) o);
            }
        }
    }
}
