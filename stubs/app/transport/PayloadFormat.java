// Stand-in for Firebase/datatransport internals (not served): datatransport Encoding.
package app.transport;

public class PayloadFormat {
    public PayloadFormat(String name) {
    }
}
