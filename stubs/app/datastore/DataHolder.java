// Stand-in for an obfuscated SDK internal (not served), used only by debris: only as a type.
package app.datastore;

public class DataHolder {
}
