// Stand-in for FirebaseInstallations' private members, a renamed internal that no artifact has (not served): only the members the debris calls.
package installations;

import appcore.AppInstance;
import com.google.firebase.installations.FirebaseInstallationsException;
import installationdata.InstallationEntry;

public class InstallationsManager {
    public static final Object LOCK = new Object();
    public AppInstance app;
    public Store store;
    public TokenChecker tokenChecker;

    /**
     * register and refreshToken return the entry unchanged without any server call, where
     * FirebaseInstallations returns an updated entry.
     */
    public InstallationEntry register(InstallationEntry entry) throws FirebaseInstallationsException {
        return entry;
    }

    public InstallationEntry refreshToken(InstallationEntry entry) throws FirebaseInstallationsException {
        return entry;
    }

    public void fail(Exception error) {
    }

    public void persist(InstallationEntry entry) {
    }

    public void updateCachedId(InstallationEntry previous, InstallationEntry next) {
    }

    public void notifyIdChanged(String id) {
    }

    public void complete(InstallationEntry entry) {
    }

    public interface Store {
        InstallationEntry read();
    }

    public interface TokenChecker {
        boolean isExpired(InstallationEntry entry);
    }
}
