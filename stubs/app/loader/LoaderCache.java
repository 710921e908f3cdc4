// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: ModelCache.
package app.loader;

public class LoaderCache {
    public LoaderCache(int kind) {
    }
}
