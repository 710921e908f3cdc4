// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): TransportContext, only as a type.
package transport;

public class EventContext {
}
