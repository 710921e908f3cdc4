// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the uploader, only the field the debris reads.
package scheduling;

public class MetricsUploader {
    public Object metricsStore;
}
