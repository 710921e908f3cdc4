// Stand-in for DataTransport's TransportFactory (transport-api 3.2.0) under the name MultiPurposeHelper's session-upload debris uses, only as a type.
package app.transport;

public interface TransportSource {
}
