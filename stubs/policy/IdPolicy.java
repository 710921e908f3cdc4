// Stand-in for an unknown SDK's id policy enum (not served): only the constants the debris maps.
package policy;

public enum IdPolicy {
    DISABLE_ID,
    ALLOW_ID,
    LEGACY
}
