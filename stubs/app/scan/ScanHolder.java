// Stand-in for an obfuscated SDK internal (not served), used only by debris: a holder of a RecyclerView.
package app.scan;

public class ScanHolder {
    public androidx.recyclerview.widget.RecyclerView recyclerView;
}
