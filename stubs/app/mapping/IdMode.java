// Stand-in for an unknown SDK's id mode enum (not served): only the constants the debris maps.
package app.mapping;

public enum IdMode {
    DISABLE_ID,
    FALLBACK,
    ALLOW_ID
}
