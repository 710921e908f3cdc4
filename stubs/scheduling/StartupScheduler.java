// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the work initializer, only the fields the debris reads.
package scheduling;

import transport.EventContext;

public class StartupScheduler {
    public Object store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(EventContext context, int attempt, boolean force);
    }
}
