// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): its HttpResponse (code and body).
package network;

public class HttpResponse {
    public int code;
    public Object body;
}
