// Stand-in for an obfuscated SDK internal (not served), used only by debris: a Resources wrapper.
package app.res;

public class ResourcesWrapper {
    public ResourcesWrapper(android.content.res.Resources resources) {
    }
}
