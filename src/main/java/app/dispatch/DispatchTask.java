/*
 * Wraps one deferred call in a Runnable: a kind code and three objects are fixed when the task is
 * built, and run() uses the kind to pick a branch that casts the objects to the types that branch
 * expects and passes them on. Most branches forward straight to a method of an ad, media or work
 * library. Kinds 0, 1, 4, 8 and 10 do their own work on collector, queue and scheduler state.
 * Nothing checks the types when the task is built, so the caller must pair each kind with objects
 * of the matching types or run() fails with a ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ogury.ad.internal.h1_2;
import com.ogury.ad.internal.v8_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.prerequisite.KeyRecord;
import app.prerequisite.RequestHolder;
import app.prerequisite.SessionHolder;
import callbacks.Callback;
import collect.ListSnapshot;
import collect.ResultList;
import collect.Session;
import concurrent.ResultFuture;
import androidx.media3.common.util.Util;
import core.DispatchState;
import core.Dispatcher;
import jobs.JobListener;
import jobs.JobRecord;
import jobs.JobScheduler;
import loading.LoadCallback;
import loading.LoadResult;
import androidx.work.Logger;
import messaging.IntentHandler;
import nav.NavHolder;
import placement.AdPlacement;
import postback.Payload;
import source.ItemError;
import source.ItemListener;
import source.ItemRecord;
import tracking.ActionToken;
import tracking.EventCollector;
import tracking.ItemQueue;
import tracking.PendingItem;

/** Runnable that performs one of several deferred calls, chosen by {@link #kind}. */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls through to the default branch.
     */
    public final int kind;
    /**
     * The meaning of target, payload and extra depends entirely on kind; each branch casts them to
     * its own types, and some branches reorder them before the call.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Stores the four values unchecked, so a kind paired with objects of the wrong types fails
     * only when run() casts them.
     */
    public DispatchTask(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Runs exactly one branch per call and returns no value; any exception a branch or its callee
     * throws passes straight out of run().
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActionHolder holder = (ActionHolder) target;
                ListSnapshot items = ((Session) payload).items();
                EventCollector collector = holder.collector;
                // Throws NullPointerException here, before the queue is touched, if the collector
                // has no dispatcher yet.
                Dispatcher dispatcher = Objects.requireNonNull(collector.dispatcher);
                ItemQueue tracker = collector.queue;
                // Replaces the queue's item list with a copy of the session's current items rather
                // than merging with the old list.
                tracker.items = ResultList.copyOf(items);
                // With an empty session the playing and reading records keep their previous
                // values, and extra is not checked for null.
                if (!items.isEmpty()) {
                    tracker.playing = (ItemRecord) items.get(0);
                    tracker.reading = Objects.requireNonNull((ItemRecord) extra);
                }
                // The current record is resolved only once; if it is already set, it is kept even
                // though the item list was just replaced.
                if (tracker.current == null) {
                    tracker.current = ItemQueue.resolveCurrent(dispatcher, (ResultList) tracker.items,
                            (ItemRecord) tracker.playing, (DispatchState) tracker.state);
                }
                // The cast means this branch only works when the collector's dispatcher is a
                // DispatcherImpl.
                tracker.update(((DispatcherImpl) dispatcher).currentState());
                break;
            }
            case 1: {
                // Reaches the collector through the holder's owner, which must be an EventSource
                // whose collector is an EventCollector.
                EventCollector collector = (EventCollector) ((EventSource) ((RequestHolder) target).owner).collector;
                Pair p = (Pair) payload;
                // Payload must be a Pair holding an Integer first and an ItemRecord second; extra
                // is passed on as the exception.
                collector.onError((Integer) p.first, (ItemRecord) p.second, (Exception) extra);
                break;
            }
            case 2:
                // Kinds 2 and 3 pass target, payload and extra in their stored order to a static
                // method on the target's own class.
                h1_2.a((h1_2) target, (Callback) payload, extra);
                break;
            case 3:
                v8_2.a((v8_2) target, (Callback) payload, extra);
                break;
            case 4: {
                SessionHolder holder = (SessionHolder) target;
                int version = Util.SDK_INT;
                DispatcherHolder owner = (DispatcherHolder) holder.owner;
                DispatcherImpl dispatcher = owner.dispatcher;
                EventCollector collector = dispatcher.collector;
                // The same token is passed to send() and stored inside the EventTask, so the
                // queued task carries the token it was sent under.
                ActionToken token = collector.createToken();
                collector.send(token, 1009,
                        new EventTask(token, (androidx.media3.common.b_2) payload, (ActionParams) extra, 27));
                break;
            }
            case 5:
                // Cases 5 to 7 have no braces, so their locals share the scope of the whole switch
                // block; a new unbraced case must not reuse these names.
                LoadResult result = (LoadResult) target;
                ((LoadCallback) payload).onLoadError(result.index, result.record, (Exception) extra);
                break;
            case 6:
                PendingItem pending = (PendingItem) target;
                ((ItemListener) payload).onItemEvent(pending.index, (ItemRecord) pending.record, (ItemError) extra);
                break;
            case 7:
                Intent intent = (Intent) payload;
                TaskCompletionSource complete = (TaskCompletionSource) extra;
                IntentHandler handler = (IntentHandler) target;
                try {
                    // Any exception from handle() still leaves run(), but only after the finally
                    // block has run.
                    handler.handle(intent);
                } finally {
                    // The completion source gets a null result whether handle() returns or throws,
                    // so anything waiting on it is always released.
                    complete.setResult(null);
                }
                break;
            case 8: {
                RequestHolder holder = (RequestHolder) target;
                int version = Util.SDK_INT;
                DispatcherHolder owner = (DispatcherHolder) holder.owner;
                DispatcherImpl dispatcher = owner.dispatcher;
                EventCollector collector = dispatcher.collector;
                ActionToken token = collector.createToken();
                // Same steps as kind 4, but it starts from a RequestHolder and passes its own two
                // code values.
                collector.send(token, 1017,
                        new EventTask(token, (androidx.media3.common.b_2) payload, (ActionParams) extra, 25));
                break;
            }
            case 9:
                ((BiConsumer) target).accept((String) payload, (Payload) extra);
                break;
            case 10: {
                JobScheduler scheduler = (JobScheduler) target;
                Future future = (ResultFuture) payload;
                JobRecord job = (JobRecord) extra;
                // Starts as true so that a future that is interrupted or fails still reports the
                // job as needing to reschedule.
                boolean reschedule = true;
                try {
                    // Blocks until the future completes, before the scheduler lock is taken, so
                    // the lock is not held while waiting.
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException ignored) {
                    // keep rescheduling when the outcome is unavailable
                }
                synchronized (scheduler.lock) {
                    KeyRecord key = NavHolder.keyOf(job.spec);
                    String id = key.key;
                    // Compares by identity: if another job was registered under the same id after
                    // this one, that newer entry is left in place.
                    if (scheduler.findJob(id) == job) {
                        scheduler.removeJob(id);
                    }
                    Logger.get().debug(JobScheduler.TAG,
                            JobScheduler.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
                    // Listeners are called while the scheduler lock is held, and each receives the
                    // same key and reschedule flag.
                    for (JobListener listener : (ArrayList<JobListener>) scheduler.listeners) {
                        listener.onExecuted(key, reschedule);
                    }
                }
                break;
            }
            case 11:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) target, (String) payload, (String) extra);
                break;
            case 12:
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) target,
                        (com.applovin.impl.sdk.network.d_2) payload, (AppLovinPostbackListener) extra);
                break;
            case 13:
                com.monetization.ads.exo.drm.f_2.a_2.c((com.monetization.ads.exo.drm.f_2.a_2) target,
                        (com.monetization.ads.exo.drm.f_2) payload, (Exception) extra);
                break;
            case 14:
                com.monetization.ads.mediation.banner.d_2.b((com.monetization.ads.mediation.banner.d_2) target,
                        (View) payload, (com.monetization.ads.mediation.banner.d_2.a_2) extra);
                break;
            case 15:
                SmaatoSdkRepository.h((SmaatoSdkRepository) target, (String) payload, (Consumer) extra);
                break;
            case 16:
                Threads.d((AtomicReference) target, (NullableSupplier) payload, (CountDownLatch) extra);
                break;
            case 17:
                Threads.b((AtomicReference) target, (Supplier) payload, (AtomicBoolean) extra);
                break;
            case 18:
                // The arguments are passed in a different order from the fields: payload, which
                // holds the listener, comes first, then target, then extra.
                EventListenerNotifications.c((EventListener) payload, (EventListenerNotifications) target, (Throwable) extra);
                break;
            case 19:
                VideoAdResponseParser.a((VideoAdResponseParser) target, (ByteArrayInputStream) payload, (ArrayBlockingQueue) extra);
                break;
            case 20:
                VastEventTracker.c((VastEventTracker) target, (Tracking) payload, (PlayerState) extra);
                break;
            case 21:
                LoadOperationState.b((LoadOperationState) target, (UnityAds.UnityAdsLoadError) payload, (String) extra);
                break;
            case 22:
                SdkProperties.a((IUnityAdsInitializationListener) target, (UnityAds.UnityAdsInitializationError) payload, (String) extra);
                break;
            case 23:
                WebView.a((WebView) target, (String) payload, (ValueCallback) extra);
                break;
            case 24:
                com.vungle.ads.internal.downloader.l_2.a((com.vungle.ads.internal.downloader.l_2) target,
                        (com.vungle.ads.internal.downloader.n_2) payload, (com.vungle.ads.internal.downloader.i_2) extra);
                break;
            case 25:
                // Kinds 25 and 26 cast target to one class but call static methods declared on a
                // different class in the same package.
                com.vungle.ads.internal.load.k_2.a((com.vungle.ads.internal.load.l_2) target, (Throwable) payload, (AdPlacement) extra);
                break;
            case 26:
                com.vungle.ads.internal.load.k_2.b((com.vungle.ads.internal.load.l_2) target, (AdPlacement) payload,
                        (com.vungle.ads.internal.network.j) extra);
                break;
            case 27:
                // All three fields must be File instances and are passed in their stored order.
                com.vungle.ads.internal.load.n_2.b((File) target, (File) payload, (File) extra);
                break;
            case 28:
                com.vungle.ads.internal.load.n_2.a((com.vungle.ads.internal.downloader.d_2) target,
                        (com.vungle.ads.internal.downloader.n_2) payload, (File) extra);
                break;
            default:
                // Catches every kind not listed above, so an out-of-range kind casts its fields to
                // these types instead of being rejected.
                com.vungle.ads.internal.network.l_2.b((com.vungle.ads.internal.network.l_2) target, (String) payload, (String) extra);
                break;
        }
    }

    /**
     * Builds a kind 9 task, so run() calls target.accept with the fixed key "postback_url" and
     * this payload.
     */
    public DispatchTask(BiConsumer target, Payload payload) {
        this(9, target, "postback_url", payload);
    }
}
