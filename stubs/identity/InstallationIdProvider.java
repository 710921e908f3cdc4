// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): InstallIdProvider.
package identity;

public interface InstallationIdProvider {
    InstallIds getInstallIds();

    class InstallIds {
        public String installationId;
    }
}
