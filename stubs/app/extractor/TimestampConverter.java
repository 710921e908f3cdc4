// Stand-in for androidx.media3 (not served): BinarySearchSeeker timestamp converter.
package app.extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
