/*
 * Packs many unrelated callback interfaces into one class. Each instance holds a target c and a
 * kind code b, and most methods cast c to the type they expect before forwarding the call. Methods
 * with several possible targets switch on b, and methods with one target ignore it. execute also
 * runs EventStore database work inside transactions; one of its branches builds another a_2 so
 * that apply can record expired events as dropped. The Task continuation uses neither field and
 * only reports whether a Crashlytics report was enqueued.
 */
package net.pubnative.lite.sdk.contentinfo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.InstreamResearch;
import com.my.target.a8_2;
import com.my.target.b6_2;
import com.my.target.ca_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.d6_2;
import com.my.target.d_2;
import com.my.target.e0_2;
import com.my.target.f1_2;
import com.my.target.f7_2;
import com.my.target.fb_2;
import com.my.target.h8_2;
import com.my.target.hb_2;
import com.my.target.i3_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.k3_2;
import com.my.target.kb_2;
import com.my.target.l_2;
import com.my.target.m8;
import com.my.target.m_2;
import com.my.target.n5_2;
import com.my.target.n7_2;
import com.my.target.o7_2;
import com.my.target.q4_2;
import com.my.target.q_2;
import com.my.target.r0_2;
import com.my.target.r2_2;
import com.my.target.u0_2;
import com.my.target.v0_2;
import com.my.target.v4_2;
import com.my.target.v_2;
import com.my.target.w4_2;
import com.my.target.w7_2;
import com.my.target.x2_2;
import com.my.target.z0_2;
import com.my.target.z2_2;
import com.my.target.z9;

import consumer.ValueConsumer;

import cursors.CursorHandler;

import events.SessionEvent;

import java.io.File;
import java.util.HashMap;

import com.google.firebase.crashlytics.internal.Logger;

import metrics.DropReason;
import metrics.MetricsReport;

import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.mraid.MRAIDView;

import persistence.EventStore;
import persistence.RowFunction;

import prerequisite.BackStackEntry;

import queries.QueryFunction;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import scheduling.MetricsUploader;
import scheduling.StartupScheduler;

import session.Session;

import sync.GuardedSection;

import transport.EventContext;

// Forwards each callback to the captured object c; b selects which target and call apply.
public final class a_2 implements MRAIDView.OnExpandCreativeFailListener, OnDatabaseResetListener, ValueConsumer, Continuation,
        GuardedSection, RowFunction, i3_2.b_2, z0_2.a_2, d6_2.b_2.a_2, e0_2.e_2.a_2, v_2.a_2, hb_2.a_2, r0_2.a_2, w7_2, f1_2,
        r2_2.b_2, u0_2.a_2, v4_2.b_2, d_2.a_2, kb_2.d_2, a8_2.a_2, l_2.b_2 {

    /**
     * Kind code fixed at construction. Only methods with a switch read it, and any value a switch
     * does not list falls to that switch's default target.
     */
    public final int b;
    /**
     * Captured target. Its runtime type must match the cast chosen by the method and kind, or a
     * ClassCastException is thrown.
     */
    public final Object c;

    public a_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public void a() {
        // Kinds 16, 12, 13, 22, 14 and 25 pick their own targets; every other kind treats c as
        // z2_2.
        switch (b) {
            case 16:
                h8_2.e((h8_2) c);
                return;
            case 12:
                d6_2.g((d6_2) c);
                return;
            case 13:
                ((e0_2) c).g();
                return;
            case 22:
                ((v0_2) c).a();
                return;
            case 14:
                ((f7_2) c).b();
                return;
            case 25:
                ((MyTargetActivity) c).finish();
                return;
            default:
                ((z2_2) c).h();
                return;
        }
    }

    @Override
    public void accept(Object o) {
        SessionEvent event = (SessionEvent) o;
        ((Session) c).onEvent(event);
    }

    @Override
    public Object apply(Object o) {
        // Reads the grouped rows from the query in execute kind 6: column 0 is the event count and
        // column 1 the transport name.
        Cursor cursor = (Cursor) o;
        EventStore store = (EventStore) c;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            // Each row becomes one dropped-event record with reason MESSAGE_TOO_OLD; an empty
            // cursor records nothing.
            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    @Override
    public void c() {
        // Kinds 20 and 11 pick their own targets; any other kind treats c as v4_2.
        switch (b) {
            case 20:
                ((q4_2) c).h();
                return;
            case 11:
                ((b6_2.e_2) c).a();
                return;
            default:
                ((v4_2) c).b();
                return;
        }
    }

    @Override
    public Object execute() {
        Object result;

        Object captured = this.c;
        switch (b) {
            // Clears all dropped-event counts and stamps the upload time in one transaction, so
            // both changes commit together or neither does.
            case 7: {
                EventStore store = (EventStore) ((MetricsUploader) captured).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; an exception
                    // before that point rolls both statements back.
                    database.endTransaction();
                }
            }
            case 5: {
                EventStore store = (EventStore) captured;
                // Reading the static field initializes the report class.
                int defaultSize = MetricsReport.DEFAULT_SIZE;
                BackStackEntry backStackEntry = new BackStackEntry(9);
                HashMap map = new HashMap();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // CursorHandler with code 11 gets the dropped-event rows along with the store,
                    // an empty map and the back-stack entry, and its return value is taken as the
                    // MetricsReport.
                    result = (MetricsReport) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(11, store, map, backStackEntry));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            case 6: {
                EventStore store = (EventStore) captured;
                // Events older than maxAgeMs expire. For example, now at 10,000,000 ms and
                // maxAgeMs at 3,600,000 give a cutoff of 6,400,000, so any event stamped below
                // that is removed.
                long cutoff = store.clock.now() - store.config.maxAgeMs;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counting before deleting, inside the same transaction and with the same
                    // cutoff argument, keeps the recorded dropped counts in line with the rows
                    // removed next. apply has no switch, so kind 9 is not checked there.
                    EventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new a_2(store, 9));
                    // The delete count is boxed as the result, for example 0 when no event is
                    // older than the cutoff.
                    result = Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // Every other kind treats c as a StartupScheduler and schedules each EventContext
                // returned by QueryFunction 10 with arguments 1 and false; an empty result
                // schedules nothing.
                StartupScheduler startup = (StartupScheduler) captured;
                for (EventContext context : (Iterable<EventContext>) ((EventStore) startup.store).runQuery(new QueryFunction(10))) {
                    startup.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onDatabaseReset() {
        ((DBManager) this.c).nukeTable();
    }

    @Override
    public void onExpandFailed() {
        AdFeedbackView.a((AdFeedbackView) this.c);
    }

    @Override
    public Object then(Task task) {
        boolean enqueued;
        // Returns Boolean true only when the task succeeded. The report file is then deleted, and
        // a failed delete is logged as a warning without changing the result.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.getLogger();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId());
            File reportFile = result.getReportFile();
            if (reportFile.delete()) {
                logger.d("Deleted report file: " + reportFile.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            // A failed task logs its exception and yields false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public void a(Context context) {
        ((w4_2) this.c).a(context);
    }

    @Override
    public void a(View view, int i) {
        ((m8) this.c).a(view, i);
    }

    @Override
    public void a(q_2 item, m_2 info) {
        // Kinds 10 and 27 pick InstreamResearch and z9; any other kind treats c as InstreamAd,
        // with item cast to the matching subtype.
        switch (b) {
            case 10:
                ((InstreamResearch) this.c).a((k3_2) item, info);
                return;
            case 27:
                ((z9) this.c).a((ca_2) item, info);
                return;
            default:
                ((InstreamAd) this.c).a((x2_2) item, info);
                return;
        }
    }

    @Override
    public void a(Object o) {
        ((n7_2) this.c).a((n5_2) o);
    }

    @Override
    public void a(boolean z) {
        // Kinds 15 and 19 pick their own targets; any other kind treats c as r2_2.
        switch (b) {
            case 15:
                ((fb_2) c).a(z);
                return;
            case 19:
                ((o7_2) c).a(z);
                return;
            default:
                ((r2_2) c).a(z);
                return;
        }
    }
}
