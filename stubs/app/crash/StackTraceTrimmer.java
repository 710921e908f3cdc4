// Stand-in for a renamed Firebase Crashlytics internal (not served under this name): StackTraceTrimmingStrategy.
package app.crash;

public interface StackTraceTrimmer {
    StackTraceElement[] trimRepeatedFrames(StackTraceElement[] trace);
}
