// Stand-in for Firebase Installations' PersistedInstallationEntry, a renamed internal that no artifact has (not served): only the fields the debris reads.
package installationdata;

public class InstallationEntry {
    public int status;
    public String id;
}
