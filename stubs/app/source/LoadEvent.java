// Stand-in for androidx.media3 (not served): LoadEventInfo, only as a type.
package app.source;

public class LoadEvent {
}
