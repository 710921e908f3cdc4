// Stand-in for a renamed Google DataTransport internal (not served under this name): the event store's limits.
package eventstore;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig();
}
