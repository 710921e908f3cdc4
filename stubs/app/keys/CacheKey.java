// Stand-in for an obfuscated SDK internal (not served), used only by debris: a cache key's parts.
package app.keys;

public class CacheKey {
    public int version;
    public String credentialsHash = "";
    public String bodyHash = "";
}
