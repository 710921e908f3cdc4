// Stand-in for an obfuscated SDK internal (not served), used only by debris: a database handle with its open count.
package app.storage;

public class DatabaseManager {
    public Object database;
    public Object openHelper;
    public int openCount;
    public Object threads = new java.util.LinkedHashSet<Thread>();
}
