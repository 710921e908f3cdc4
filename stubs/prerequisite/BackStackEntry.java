// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): a client-metrics builder, only the constructor the debris calls.
package prerequisite;

public class BackStackEntry {
    public BackStackEntry(int kind) {
    }
}
