// Stand-in for OkHttp's internal TaskRunner, renamed (not served under this name).
package concurrent;

import java.util.logging.Logger;

public class QueueRunner {
    public static final Logger logger = Logger.getLogger(QueueRunner.class.getName());
    public Backend backend = new Backend();

    public Task awaitTaskToRun() {
        return null;
    }

    public static void runTask(QueueRunner runner, Task task) {
    }

    public static class Backend {
        public Object executor;
    }

    public static class Task {
        public Object queue;
    }
}
