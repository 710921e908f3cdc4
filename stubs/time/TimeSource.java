// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): CurrentTimeProvider, only as a type.
package time;

public interface TimeSource {
}
