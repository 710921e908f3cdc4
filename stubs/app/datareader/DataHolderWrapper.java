// Stand-in for an obfuscated SDK internal (not served), used only by debris: a wrapper of a data holder.
package app.datareader;

public class DataHolderWrapper {
    public DataHolderWrapper(app.datastore.DataHolder holder) {
    }
}
