// Stand-in for DataTransport's Event (transport-api 3.2.0) under the name MultiPurposeHelper's session-upload debris uses: a payload with its priority.
package app.transport;

public class TransportEvent {
    public TransportEvent(Object payload, EventPriority priority, Object context) {
    }
}
