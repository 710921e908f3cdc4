// Stand-in for DataTransport's Encoding (transport-api 3.2.0) under the name MultiPurposeHelper's session-upload debris uses: an encoding by name.
package app.transport;

public class PayloadFormat {
    public PayloadFormat(String name) {
    }
}
