// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: ModelLoader.
package app.loader;

public interface Loader {
}
