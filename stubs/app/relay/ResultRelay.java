// Stand-in for an obfuscated SDK internal (not served), used only by debris: a holder of a result dispatcher.
package app.relay;

public class ResultRelay {
    public Object dispatcher;
}
