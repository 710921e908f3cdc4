// Stand-in for Firebase Installations' PersistedInstallationEntry (a renamed internal) (not served): only the fields the debris reads.
package installationdata;

public class InstallationEntry {
    public int status;
    public String id;
}
