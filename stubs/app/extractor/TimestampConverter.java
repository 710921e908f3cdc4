// Stand-in for a media3 1.4.1 member the code reaches under an obfuscated name and that is not public there: BinarySearchSeeker.SeekTimestampConverter, protected in media3 1.4.1.
package app.extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
