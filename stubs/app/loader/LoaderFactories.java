// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: MultiModelLoaderFactory.
package app.loader;

public class LoaderFactories {
}
