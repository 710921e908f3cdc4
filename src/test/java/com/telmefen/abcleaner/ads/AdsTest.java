/*
 * Exercises the app's ad code from a started MainActivity: the interstitial controller's load
 * cycle, revenue postbacks, the native ad on Result, Crashlytics recording of a malformed ad, and
 * the install-referrer read. Before the activity starts, each test opens a loopback HttpServer on
 * a free port. The server records every request URI and answers with the status field, so postback
 * and referrer URLs saved in preferences lead back to it. SDK callbacks are driven by hand with
 * java.lang.reflect.Proxy implementations of MaxAd and MaxError. Requests leave from background
 * threads, so awaitRequests waits in real time.
 */
package com.telmefen.abcleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.navigation.Navigation;
import app.ads.InterstitialAdController;
import app.listeners.NotificationActionHandler;
import app.support.ReferrerTracker;
import app.ui.ActionMainToProgressArgs;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.sun.net.httpserver.HttpServer;
import com.telmefen.abcleaner.AppTestRunner;
import com.telmefen.abcleaner.R;
import com.telmefen.abcleaner.Screens;
import com.telmefen.abcleaner.activities.MainActivity;
import com.telmefen.abcleaner.app.AbCleanerApp;
import com.telmefen.abcleaner.fragments.ResultFragment;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import prefs.AppPreferences;

/** The interstitial, the revenue postback, the native ad on Result and the install referrer, from the app's start. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AdsTest {

    private MainActivity activity;
    private HttpServer server;
    /** What the loopback server received, and the status it answers with. */
    private final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * The field is volatile because the server's handler thread reads it while the test thread
     * changes it between requests.
     */
    private volatile int status = 200;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back, so no test depends on a
        // fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().toString());
            // A length of -1 sends no response body; only the status code reaches the app.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.awaitSplashScan(activity);
        // Six more seconds of clock let the splash scan end, so that Continue is on screen for
        // tapContinue.
        run(6);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private SharedPreferences prefs() {
        // Casting the app's store to SharedPreferences lets a test write keys such as
        // KEY_NETWORK_ID directly and read back the values the app saved.
        return (SharedPreferences) AppPreferences.getStore().getPreferences();
    }

    /** Waits (up to 5 s) for the loopback server's n-th request and the app's handling of its answer. */
    private void awaitRequests(int n) throws InterruptedException {
        // Polls every 100 ms, at most 50 times, because the main looper cannot drive the threads
        // that send requests. The 300 ms sleep afterwards gives the app time to act on the answer,
        // for example by saving or clearing the unsent amount.
        for (int i = 0; i < 50 && received.size() < n; i++) {
            Thread.sleep(100);
        }
        assertEquals(n, received.size());
        Thread.sleep(300);
    }

    private static MaxAd ad(double revenue) {
        // Each MaxAd method named below answers a fixed value, and every other method returns
        // null. A proxy that returns null for a primitive return type throws, so the code under
        // test may call only these methods for primitives.
        return (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[] {MaxAd.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRevenue": return revenue;
                        case "getFormat": return MaxAdFormat.INTERSTITIAL;
                        case "getNetworkName": return "AppLovin";
                        case "getAdUnitId": return "0000000000000000";
                        case "getPlacement": return "any_inter";
                        case "getNetworkPlacement": return "inter";
                        default: return null;
                    }
                });
    }

    private static MaxError noFill() {
        // The error answers code 204 and the message No fill; every other method returns null.
        return (MaxError) Proxy.newProxyInstance(MaxError.class.getClassLoader(), new Class<?>[] {MaxError.class},
                (proxy, method, args) -> method.getName().equals("getCode") ? (Object) 204
                        : method.getName().equals("getMessage") ? "No fill" : null);
    }

    private void tapContinue() {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so several views can be found.
        // Only those that are shown and have a click listener are clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view.hasOnClickListeners()) {
                view.performClick();
            }
        }
        // Ten seconds of clock carry Progress through to the main screen.
        run(10);
        assertEquals(R.id.mainScreen, Navigation.findNavController(activity, R.id.main_nav_host).getCurrentDestination().getId());
    }

    @Test
    public void interstitialLoadsOnceInitialisedReloadsAndIsAskedForAfterEachScanStep() {
        // The application-wide controller held by AbCleanerApp keeps the state left by the startup
        // run in start().
        InterstitialAdController controller = AbCleanerApp.interstitialAds;
        // AppLovin reported itself initialised: the first load runs. Offline it never ends, so the
        // test answers for the SDK with "no fill", here and below.
        assertTrue(controller.isPaused);
        controller.onAdLoadFailed("0000000000000000", noFill());
        assertFalse(controller.isPaused);
        // secondary holds the interstitial object. Comparing it by identity below shows whether a
        // load reused that object or made a new one.
        MaxInterstitialAd first = (MaxInterstitialAd) controller.secondary;
        tapContinue();
        // The scans on the way asked for their interstitial: none was ready, so the same ad loads.
        assertTrue(controller.isPaused);
        assertSame(first, controller.secondary);
        controller.onAdLoadFailed("0000000000000000", noFill());

        // Asked for (after a scan step): none is ready, so the same ad loads; asked again while
        // that load runs, the pending ad is dropped for a new one.
        new NotificationActionHandler(activity, 2).invoke("any_inter");
        assertTrue(controller.isPaused);
        assertSame(first, controller.secondary);
        new NotificationActionHandler(activity, 2).invoke("any_inter");
        assertTrue(controller.isPaused);
        assertNotSame(first, controller.secondary);
        controller.onAdLoadFailed("0000000000000000", noFill());
        assertFalse(controller.isPaused);

        // Shown and closed, or failing to show: each time the next one is loaded.
        controller.onAdHidden(ad(0.01));
        assertTrue(controller.isPaused);
        // A successful load clears isPaused, just as a failed load does.
        controller.onAdLoaded(ad(0.01));
        assertFalse(controller.isPaused);
        controller.onAdDisplayFailed(ad(0.01), noFill());
        assertTrue(controller.isPaused);
        controller.onAdLoadFailed("0000000000000000", noFill());
        assertFalse(controller.isPaused);
    }

    @Test
    public void revenueIsReportedAndAnUnsentAmountIsRetriedWithTheNextPostback() throws Exception {
        // The saved network id is the postback URL, and the payout is appended to it as a query
        // parameter.
        prefs().edit().putString("KEY_NETWORK_ID", url("/postback?click=7")).apply();
        InterstitialAdController controller = AbCleanerApp.interstitialAds;

        // Status 500 makes the first postback fail, so its amount is kept as unsent.
        status = 500;
        controller.onAdRevenuePaid(ad(0.5));
        awaitRequests(1);
        // The payout is written with nine decimals, so 0.5 becomes payout=0.500000000.
        assertEquals("/postback?click=7&payout=0.500000000", received.get(0));
        // The failed 0.5 is stored as a float under KEY_UNSENT_PRICE_USD and is compared within
        // 1e-6.
        assertEquals(0.5f, prefs().getFloat("KEY_UNSENT_PRICE_USD", 0f), 1e-6);

        status = 200;
        controller.onAdRevenuePaid(ad(0.25));
        awaitRequests(2);
        // The next revenue carries the unsent amount with it: 0.25 + 0.5 = 0.75, sent as
        // payout=0.750000000.
        assertEquals("/postback?click=7&payout=0.750000000", received.get(1));
        // After a 200 answer the unsent amount is reset to 0. The default of -1 makes a missing
        // key fail this check.
        assertEquals(0f, prefs().getFloat("KEY_UNSENT_PRICE_USD", -1f), 1e-6);
    }

    /** Crashlytics' event files (event0000000000, ...) in its sessions under the app's files. */
    private List<File> crashlyticsEvents() throws IOException {
        // Walks every level under .crashlytics.v3 and keeps only the files whose names start with
        // event.
        try (Stream<Path> files = Files.walk(new File(activity.getFilesDir(), ".crashlytics.v3").toPath())) {
            return files.map(Path::toFile).filter(f -> f.getName().startsWith("event")).collect(Collectors.toList());
        }
    }

    @Test
    public void anAdWithoutAFormatIsRecordedByCrashlyticsAndNotReported() throws Exception {
        prefs().edit().putString("KEY_NETWORK_ID", url("/postback?click=7")).apply();
        // Only getRevenue answers; getFormat and every other method return null, and that null
        // format is what the reporter trips on.
        MaxAd noFormat = (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[] {MaxAd.class},
                (proxy, method, args) -> method.getName().equals("getRevenue") ? (Object) 1.0 : null);
        app.ads.AdRevenueReporter.INSTANCE.reportAdRevenue(activity, noFormat);
        // Crashlytics writes its event on its own threads. The loop therefore idles the main
        // looper and sleeps 100 ms, up to 50 times, until an event file appears.
        for (int i = 0; i < 50 && crashlyticsEvents().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<File> events = crashlyticsEvents();
        assertEquals(1, events.size());
        String event = new String(Files.readAllBytes(events.get(0).toPath()), StandardCharsets.UTF_8);
        // The event must name both the exception and AdRevenueReporter, which ties the failure to
        // reportAdRevenue.
        assertTrue(event, event.contains("NullPointerException") && event.contains("AdRevenueReporter"));
        // The server received nothing, so the failing ad sent no postback.
        assertTrue(received.isEmpty());
    }

    @Test
    public void resultShowsTheNativeAdBoundIntoItsViewsAndHidesTheBanner() {
        tapContinue();
        FrameLayout banner = activity.findViewById(R.id.banner_container);
        // The banner is made visible first, so the later GONE check shows that the Result screen
        // hid it.
        banner.setVisibility(View.VISIBLE);
        // Navigating to Progress with this argument leads on to Result within the twelve seconds
        // run next.
        Navigation.findNavController(activity, R.id.main_nav_host).navigate(new ActionMainToProgressArgs("NoScreenshots"));
        run(12);
        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(View.VISIBLE, result.getBinding().nativeBanner.getVisibility());
        assertEquals(activity.getString(R.string.high_cpc_ad_unit_id), result.getBinding().getTitle().getText().toString());
        // getLoading is false, so the native manager has finished its load and has not started
        // another.
        assertFalse(AbCleanerApp.nativeManager.getLoading());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void installReferrerIsReadOnceAndItsNetworkIdSaved() throws Exception {
        // The test builds the bind intent and its component, makes the service resolvable in the
        // package manager, and binds the Stub below to it.
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(
                new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.setLongVersionCode(90000000);
        shadowOf(activity.getPackageManager()).installPackage(store);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.android.vending";
        service.serviceInfo.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(bind, service);
        // The referrer is URL-encoded, with %26 standing for &, and its network_id holds a URL
        // containing a {utm_campaign} placeholder. Keeping the referrer in an array lets the
        // anonymous Stub return a value the test changes later.
        String[] referrer = {"utm_source=net%26utm_campaign=c42%26network_id=" + url("/ping?camp={utm_campaign}")};
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        answer.putString("install_referrer", referrer[0]);
                        return answer;
                    }
                });

        new ReferrerTracker().start(activity);
        run(1);
        awaitRequests(1);
        // The placeholder is filled from utm_campaign: {utm_campaign} with c42 gives
        // /ping?camp=c42, which is both saved and requested.
        assertEquals(url("/ping?camp=c42"), prefs().getString("KEY_NETWORK_ID", ""));
        assertEquals("/ping?camp=c42", received.get(0));
        // KEY_REFERRER_SENT records that the referrer was handled, which is what stops a second
        // read.
        assertTrue(prefs().getBoolean("KEY_REFERRER_SENT", false));

        // Read once: a later start reads nothing more.
        referrer[0] = "network_id=" + url("/other");
        new ReferrerTracker().start(activity);
        run(1);
        assertEquals(url("/ping?camp=c42"), prefs().getString("KEY_NETWORK_ID", ""));
        // received still holds one request, so the second start neither read the new referrer nor
        // sent a ping.
        assertEquals(1, received.size());
    }
}
