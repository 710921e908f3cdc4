// Stand-in for a hidden androidx.datastore internal (not served), used only by debris: SingleProcessDataStore's file and its active-file registry.
package app.datastore;

public class FileDataStore {
    public static final Object activeFilesLock = new Object();
    public static final java.util.Set<String> activeFiles = new java.util.LinkedHashSet<>();
    public kotlin.jvm.functions.Function0<Object> produceFile;
}
