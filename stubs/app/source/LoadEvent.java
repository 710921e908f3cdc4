// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): LoadEventInfo, only as a type.
package app.source;

public class LoadEvent {
}
