// Stand-in for media3 Mp4WebvttDecoder internals (renamed): a parsable byte array (not served): used only by DelegatingCallback's debris.
package mediautil;

public class BackStackEntry {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        int v = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return v;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
