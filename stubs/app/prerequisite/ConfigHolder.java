// Stand-in for a hidden media3 internal (ListenerSet.ListenerHolder), used only by debris.
package app.prerequisite;

public class ConfigHolder {
    public boolean released;
    public final androidx.media3.common.FlagSet.Builder flags = new androidx.media3.common.FlagSet.Builder();
    public boolean needsUpdate;
    public Object listener;
}
