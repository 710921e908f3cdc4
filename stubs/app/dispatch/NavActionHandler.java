// Stand-in for Firebase/datatransport internals (not served): a session event report, only as a type.
package app.dispatch;

public class NavActionHandler {
}
