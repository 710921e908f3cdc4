// Stand-in for DataTransport's Priority (transport-api 3.2.0) under the name MultiPurposeHelper's session-upload debris uses: only DEFAULT.
package app.transport;

public enum EventPriority {
    DEFAULT
}
