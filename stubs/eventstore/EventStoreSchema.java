// Stand-in for a renamed Google DataTransport internal (not served under this name): the event store's schema.
package eventstore;

public final class EventStoreSchema {
    public static final EventStoreSchema DEFAULT = new EventStoreSchema();
}
