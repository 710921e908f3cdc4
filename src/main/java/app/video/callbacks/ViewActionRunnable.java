/*
 * Runs one action chosen by kind on a target object, using the boolean that was captured with it.
 * Most kinds hand the target and boolean to a static helper of an ad or video class. Kind 1
 * updates a shared ImageHeaderState flag and notifies its listeners. Kind 2 reads a stored
 * installation entry under locks, then registers it or refreshes its token and reports the outcome
 * through the manager. Kind 5 shows the soft keyboard for a view, and kind 8 does nothing. The
 * two-argument constructor fixes the boolean at false.
 */
package app.video.callbacks;

import app.dispatch.FlagChangedEvent;
import app.dispatch.ImageHeaderState;
import app.dispatch.ItemHost;

import androidx.core.content.ContextCompat;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatStore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import appcore.AppInstance;

import com.applovin.impl.q1_2;
import com.applovin.impl.rg;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.inmobi.media.A3_2;
import com.inmobi.media.Q7;
import com.inmobi.media.w9_2;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.yandex.mobile.ads.impl.a92;
import com.yandex.mobile.ads.impl.yf;

import app.prerequisite.ProcessLock;

import installationdata.InstallationEntry;
import installations.InstallationsManager;


import java.io.IOException;
import java.util.WeakHashMap;

import androidx.media3.common.util.Util;

import app.prerequisite.SessionHolder;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ViewActionRunnable(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Only case 5 uses this; it stays null when no insets controller can be found, which leads
        // to the InputMethodManager path.
        WindowInsetsControllerCompat controller = null;
        switch (kind) {
            case 0: {
                VastVideoAdPlayerView.c((VastVideoAdPlayerView) target, enabled);
                return;
            }
            case 1: {
                final SessionHolder sessionHolder = (SessionHolder) target;
                final int sdkInt = Util.SDK_INT;
                final ImageHeaderState imageHeaderState = ((ItemHost) sessionHolder.listener).owner;
                final boolean enabled = this.enabled;
                // The state and the event are only changed when the value really differs, so
                // repeating the same value sends no event 23.
                if (imageHeaderState.enabled != enabled) {
                    imageHeaderState.enabled = enabled;
                    final FlagChangedEvent event = new FlagChangedEvent(enabled);
                    imageHeaderState.listeners.sendEvent(23, event);
                }
                return;
            }
            case 2: {
                final InstallationsManager manager = (InstallationsManager) target;
                final boolean enabled2 = this.enabled;
                InstallationEntry entry;
                // The stored entry is read under both the class-wide LOCK and a process lock taken
                // on the app context; the process lock is released in finally even if the read
                // throws, and a null lock is tolerated.
                synchronized (InstallationsManager.LOCK) {
                    final AppInstance app = manager.app;
                    app.checkState();
                    final ProcessLock lock = ProcessLock.acquire(app.context);
                    try {
                        entry = manager.store.read();
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    final int status = entry.status;
                    // Entries with status 5 or 3 are registered again. For any other status the
                    // boolean acts as a force flag, and without it a token that is not expired
                    // ends the run with nothing persisted or reported.
                    if (status == 5 || status == 3) {
                        updated = manager.register(entry);
                    } else {
                        if (!enabled2 && !manager.tokenChecker.isExpired(entry)) {
                            return;
                        }
                        updated = manager.refreshToken(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    manager.fail(e);
                    return;
                }
                // The new entry is persisted before the cached ID is updated from the old and new
                // entries, and listeners are told of the ID only when the new status is 4.
                manager.persist(updated);
                manager.updateCachedId(entry, updated);
                if (updated.status == 4) {
                    manager.notifyIdChanged(updated.id);
                }
                // Status 5 fails with BAD_CONFIG, and status 1 or 2 fails with an IOException; for
                // example, a refresh that returns status 2 is still persisted but ends in failure.
                // Any other status completes with the new entry.
                final int status2 = updated.status;
                if (status2 == 5) {
                    manager.fail(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                } else if (status2 != 2 && status2 != 1) {
                    manager.complete(updated);
                } else {
                    manager.fail(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
            }
            case 3: {
                q1_2.a_2.e((q1_2.a_2)target, enabled);
                return;
            }
            case 4: {
                rg.k((rg)target, enabled);
                return;
            }
            case 5: {
                final boolean enabled3 = this.enabled;
                final View view = (View)target;
                // When the boolean is false the insets-controller path is skipped and the keyboard
                // is requested through InputMethodManager directly.
                if (enabled3) {
                    final WeakHashMap viewMap = ViewCompatStore.viewMap;
                    // Below API 30 the controller is built from the hosting Activity's window;
                    // from API 30 on it comes from ViewCompat.
                    if (Build.VERSION.SDK_INT < 30) {
                        // walk the context chain up to the hosting activity
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
                            if (context instanceof Activity) {
                                final Window window = ((Activity)context).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                }
                                // The walk stops at the first Activity even when its window is
                                // null, leaving controller null.
                                break;
                            }
                        }
                    }
                    else {
                        controller = ViewCompat.getWindowInsetsController(view);
                    }
                    if (controller != null) {
                        controller.show(androidx.core.view.WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // The fallback runs when the boolean is false or no controller was found, and it
                // asks for an implicit show of the soft input for this view.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 6: {
                a92.c((ViewGroup)target, enabled);
                return;
            }
            case 7: {
                yf.a_2.d((yf.a_2)target, enabled);
                return;
            }
            case 8: {
                // Kind 8 returns without touching the target.
                return;
            }
            case 9: {
                final boolean enabled4 = this.enabled;
                A3_2.a((A3_2)target, null, enabled4);
                return;
            }
            case 10: {
                Q7.y((Q7)target, enabled);
                return;
            }
            case 11: {
                w9_2.a((Context)target, enabled);
                return;
            }
            default: {
                VideoPlayerView.c((VideoPlayerView)target, enabled);
            }
        }
    }

    /**
     * Used for kinds whose action does not depend on the boolean, which is always false here.
     */
    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = false;
    }
}
