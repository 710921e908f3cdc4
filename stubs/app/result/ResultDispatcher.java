// Stand-in for an obfuscated SDK internal (not served), used only by debris: a result dispatcher.
package app.result;

public class ResultDispatcher {
    public void dispatch(int code, java.io.Serializable value) {
    }
}
