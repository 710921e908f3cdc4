// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: a ModelLoader backed by a ModelCache.
package app.loader;

public class CachedLoader implements Loader {
    public CachedLoader(LoaderCache cache, int kind) {
    }
}
