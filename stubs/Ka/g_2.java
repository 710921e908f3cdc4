// Stand-in for an obfuscated OkHttp-like internal, used only by debris.
package Ka;

public class g_2 {
    public boolean m;
}
