// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): the SettingsProvider, only as a type.
package cluster;

public class ClusterViewHolder {
}
