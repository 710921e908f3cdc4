// Stand-in for Firebase Remote Config's realtime ConfigRealtimeHttpClient, renamed (not served under this name).
package config;

import java.util.Date;
import java.util.concurrent.Executor;

public class RealtimeFetcher {
    public Metadata metadata;
    public Clock clock;
    public Object installations;
    public Executor executor;

    public boolean canMakeRequest() {
        return false;
    }

    public void scheduleRetry() {
    }

    public interface Metadata {
        Backoff backoff();
    }

    public static class Backoff {
        public Date endTime;
    }

    public interface Clock {
        long currentTimeMillis();
    }
}
