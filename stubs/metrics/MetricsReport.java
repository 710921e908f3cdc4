// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the client-metrics report, only the constant the debris reads.
package metrics;

public class MetricsReport {
    public static final int DEFAULT_SIZE = 0;
}
