// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): Utils.awaitEvenIfOnMainThread.
package app.installation;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TaskAwaiter {
    public static Object await(Future<?> task) throws Exception {
        return task.get(4, TimeUnit.SECONDS);
    }
}
