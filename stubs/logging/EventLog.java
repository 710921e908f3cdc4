// Stand-in for a renamed DivKit internal (not served): an event log.
package logging;

public interface EventLog {
    void onEvent(long timestamp, String name);

    void close();
}
