// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): FileStore, its root folder.
package storage;

import java.io.File;

public class FileStore {
    public File rootDir;
}
