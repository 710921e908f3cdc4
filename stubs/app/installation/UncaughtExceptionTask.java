// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): the task that writes a fatal report.
package app.installation;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import java.util.concurrent.Callable;

public class UncaughtExceptionTask implements Callable<Object> {
    public final ActionTask owner;
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;
    public final SettingsProvider settings;

    public UncaughtExceptionTask(ActionTask owner, long timestamp, Throwable error, Thread thread, SettingsProvider settings) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return null;
    }
}
