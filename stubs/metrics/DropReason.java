// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the client-metrics drop reason, only the constant the debris names.
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
