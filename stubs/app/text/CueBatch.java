// Stand-in for androidx.media3 (not served): CueGroup, only as a type.
package app.text;

public class CueBatch {
}
