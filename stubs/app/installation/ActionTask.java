// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): CrashlyticsUncaughtExceptionHandler's owner, holding the worker.
package app.installation;

import java.util.concurrent.ExecutorService;

public class ActionTask {
    public ExecutorService worker;
}
