// Stand-in for an obfuscated SDK internal (not served), used only by debris: a callback over a holder.
package app.callbacks;

public class ScanCallback {
    public ScanCallback(app.scanning.ScanHolder2 holder, int kind) {
    }
}
