/*
 * Reusable decoder input buffer holding sample data, optional extra data, crypto info, a timestamp
 * and a marked flag. ensureSpace creates or grows data through createBuffer, and allocationMode
 * chooses heap or direct storage there. clear resets positions and the flag so the instance can be
 * refilled. flip switches both buffers from writing to reading.
 */
package app.decoder;

import androidx.media3.decoder.CryptoInfo;
import androidx.media3.decoder.DecoderInputBuffer.InsufficientCapacityException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.media3.common.MediaLibraryInfo;

public class DecoderInputBuffer extends androidx.media3.decoder.Buffer {
    public androidx.media3.common.b_2 format;
    public ByteBuffer data;
    public boolean marked;
    public long timestamp;
    public ByteBuffer extraData;
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    /**
     * Mode 1 allocates on the heap, mode 2 allocates direct, and any other value makes
     * createBuffer throw.
     */
    public final int allocationMode;
    public final int padding;

    static {
        // Runs once when the class loads, registering the module name with the media library.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int allocationMode) {
        this.allocationMode = allocationMode;
        // With padding fixed at 0, ensureSpace asks for exactly the requested extra bytes.
        this.padding = 0;
    }

    public void clear() {
        super.clear();
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.extraData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.marked = false;
    }

    public final ByteBuffer createBuffer(int i) {
        int i2 = this.allocationMode;
        if (i2 == 1) {
            return ByteBuffer.allocate(i);
        }
        if (i2 == 2) {
            return ByteBuffer.allocateDirect(i);
        }
        Buffer byteBuffer = this.data;
        // The exception reports the current capacity, 0 when no data buffer exists yet, along with
        // the size requested.
        int capacity = byteBuffer == null ? 0 : byteBuffer.capacity();
        throw new InsufficientCapacityException(capacity, i);
    }

    /**
     * Guarantees room for i more bytes past the current position. Example: capacity 100, position
     * 40 and i 80 give required 120, so a 120-byte buffer replaces the old one with the 40 written
     * bytes copied over.
     */
    public final void ensureSpace(int i) {
        int i2 = i + this.padding;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createBuffer(i2);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        int required = i2 + position;
        if (capacity >= required) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer grown = createBuffer(required);
        // Keeps the old byte order, because a freshly allocated buffer starts big-endian.
        grown.order(byteBuffer.order());
        // Carry over the bytes already written.
        if (position > 0) {
            ((Buffer) byteBuffer).flip();
            // The flip set the old limit to its position, so only written bytes are copied and
            // grown ends positioned right after them.
            grown.put(byteBuffer);
        }
        this.data = grown;
    }

    public final void flip() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.extraData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }
}
