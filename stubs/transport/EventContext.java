// Stand-in for Google DataTransport (a renamed internal) (not served): TransportContext, only as a type.
package transport;

public class EventContext {
}
