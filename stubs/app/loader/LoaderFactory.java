// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: ModelLoaderFactory.
package app.loader;

public interface LoaderFactory {
    Object createLoader(LoaderFactories factories);
}
