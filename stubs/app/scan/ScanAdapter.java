// Stand-in for an obfuscated SDK internal (not served), used only by debris: an adapter over a holder's RecyclerView.
package app.scan;

public class ScanAdapter {
    public ScanAdapter(androidx.recyclerview.widget.RecyclerView recyclerView, ScanHolder holder) {
    }
}
