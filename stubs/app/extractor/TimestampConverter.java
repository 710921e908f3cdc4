// Stand-in for androidx.media3 under a renamed or obfuscated name (media3 1.4.1 is on the class path; these names are not pointed at it yet): BinarySearchSeeker timestamp converter.
package app.extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
