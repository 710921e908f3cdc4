// Stand-in for androidx.media3 (not served): PlaybackException, only as a type in analytics debris.
package androidx.media3.common;

public class PlaybackException extends Exception {
}
