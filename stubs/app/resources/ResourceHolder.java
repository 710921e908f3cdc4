// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: a resource loader helper.
package app.resources;

public class ResourceHolder {
    public ResourceHolder(int kind) {
    }
}
