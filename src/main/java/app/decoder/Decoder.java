/*
 * Contract for a decoder that queues input buffers, dequeues outputs, flushes and releases.
 */
package app.decoder;

import codec.InputBuffer;
import codec.OutputBuffer;

public interface Decoder {
    Object dequeueInputBuffer();

    OutputBuffer dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(InputBuffer inputBuffer);

    void release();
}
