// Stand-in for androidx.media3 (not served): Metadata, only as a type in player-listener debris.
package androidx.media3.common;

public final class Metadata {
}
