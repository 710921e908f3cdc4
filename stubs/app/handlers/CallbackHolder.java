// Stand-in for an obfuscated SDK internal (not served), used only by debris: a holder of a Handler.
package app.handlers;

public class CallbackHolder {
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
}
