// Stand-in for an obfuscated SDK internal (not served), used only by debris: a holder of base resources.
package app.res;

public class ResourcesHolder {
    public static android.content.res.Resources getBaseResources(ResourcesHolder holder) {
        return null;
    }
}
