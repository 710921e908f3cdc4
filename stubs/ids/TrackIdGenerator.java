// Stand-in for media3's TsPayloadReader.TrackIdGenerator, renamed (not served under this name).
package ids;

public class TrackIdGenerator {
    public int trackId;
    public String formatId;

    public void generateNewId() {
        trackId++;
        formatId = String.valueOf(trackId);
    }

    public void checkInitialized() {
    }
}
