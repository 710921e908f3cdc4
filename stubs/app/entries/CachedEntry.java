// Stand-in for an obfuscated SDK internal (not served), used only by debris: only as an array type.
package app.entries;

public class CachedEntry {
}
