// Stand-in for Firebase/datatransport internals (not served): datatransport TransportFactory.
package app.transport;

public interface TransportSource {
}
