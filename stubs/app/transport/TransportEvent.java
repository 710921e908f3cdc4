// Stand-in for Firebase/datatransport internals (not served): datatransport Event.
package app.transport;

public class TransportEvent {
    public TransportEvent(Object payload, EventPriority priority, Object context) {
    }
}
