/*
 * Routes one object to one fixed action chosen by the int given at construction, so a single
 * Consumer class can stand for 29 distinct callbacks, numbered 0 to 28, plus a fallback. Each call
 * of accept casts the object to the type its case expects, then either invokes a method on it or
 * hands it to a static method of an SDK class. The kind never changes after construction, so one
 * instance always performs the same action. The caller must pass an object of the matching type,
 * or the cast throws ClassCastException.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;

public final class CallbackDispatcher implements Consumer {
    // Selects which action is applied to the accepted object.
    public final int kind;

    /**
     * No range check is made: any int is accepted, and values outside 0 to 28, such as -1 or 29,
     * select the fallback case.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // In the cases that call a method on the cast object, a null argument passes the cast and
        // then throws NullPointerException at the call.
        switch (this.kind) {
            case 0:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                break;
            case 1:
                // Cases 1, 3, 4, 8, 16 and 17 only forward a DiRegistry to a static method, so
                // their effect is decided entirely by those methods.
                DiWebViewLayer.a((DiRegistry) obj);
                break;
            case 2:
                ((BannerView) obj).removeAllViews();
                break;
            case 3:
                DiDataCollectorLayer.a((DiRegistry) obj);
                break;
            case 4:
                DiDns.c((DiRegistry) obj);
                break;
            case 5:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                break;
            case 6:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                break;
            case 7:
                ((Runnable) obj).run();
                break;
            case 8:
                DiLocationAware.b((DiRegistry) obj);
                break;
            case 9:
                // Cases 9 to 11, 14, 15 and 23 to 28 pass the argument, itself a Consumer, on to a
                // static method instead of invoking it here.
                SmaatoSdkRepository.a((Consumer) obj);
                break;
            case 10:
                SmaatoSdkRepository.f((Consumer) obj);
                break;
            case 11:
                SmaatoSdkRepository.j((Consumer) obj);
                break;
            case 12:
                ((AdContentView) obj).destroy();
                break;
            case 13:
                ((ViewVisibilityObserver) obj).finishObserving();
                break;
            case 14:
                SmaatoSdkViewModel.f((Consumer) obj);
                break;
            case 15:
                SmaatoSdkViewModel.d((Consumer) obj);
                break;
            case 16:
                OMViewabilityPlugin.c((DiRegistry) obj);
                break;
            case 17:
                UbCommonInterface.b((DiRegistry) obj);
                break;
            case 18:
                ((InterstitialAdBaseDelegate) obj).onActivityResume();
                break;
            case 19:
                ((InterstitialAdBaseDelegate) obj).onCloseClicked();
                break;
            case 20:
                ((InterstitialAdBaseDelegate) obj).onActivityFinishing();
                break;
            case 21:
                ((InterstitialAdBaseDelegate) obj).onActivityPause();
                break;
            case 22:
                ((ImageButton) obj).setVisibility(View.VISIBLE);
                break;
            case 23:
                InterstitialAdBaseDelegate.h((Consumer) obj);
                break;
            case 24:
                InterstitialAdBaseDelegate.f((Consumer) obj);
                break;
            case 25:
                InterstitialAdBaseDelegate.j((Consumer) obj);
                break;
            case 26:
                InterstitialAdBaseDelegate.i((Consumer) obj);
                break;
            case 27:
                InterstitialAdBaseDelegate.e((Consumer) obj);
                break;
            case 28:
                InterstitialAdBaseDelegate.k((Consumer) obj);
                break;
            default:
                ((Consumer) obj).accept(Boolean.FALSE);
                break;
        }
    }
}
