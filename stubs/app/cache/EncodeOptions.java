// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: Options.
package app.cache;

public class EncodeOptions {
}
