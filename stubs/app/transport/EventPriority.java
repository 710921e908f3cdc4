// Stand-in for Firebase/datatransport internals (not served): datatransport Priority.
package app.transport;

public enum EventPriority {
    DEFAULT
}
