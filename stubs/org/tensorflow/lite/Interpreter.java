// Stand-in for TensorFlow Lite (org.tensorflow:tensorflow-lite, not served): only the members the app calls.
package org.tensorflow.lite;

import java.nio.ByteBuffer;

/**
 * The TFLite runtime (Android native libraries only) cannot run here, so the model's weights are
 * not used: run() scores the input image itself. The input is a buffer of RGB bytes; the output is
 * one row of n unsigned byte scores, score k being the share (0..255) of the pixels whose colour
 * falls in cube k of the RGB cube cut 4 x 4 x 4 (cube index mod n). Near-identical images get
 * near-identical vectors, as with the classifier's class scores.
 */
public final class Interpreter {
    private final ByteBuffer model;

    public Interpreter(ByteBuffer model) {
        this.model = model;
    }

    public void run(Object input, Object output) {
        ByteBuffer pixels = ((ByteBuffer) input).duplicate();
        byte[] scores = ((byte[][]) output)[0];
        int n = scores.length;
        if (n == 0) return;
        long[] counts = new long[n];
        long total = 0;
        while (pixels.remaining() >= 3) {
            int r = pixels.get() & 0xff, g = pixels.get() & 0xff, b = pixels.get() & 0xff;
            counts[((r >> 6) << 4 | (g >> 6) << 2 | (b >> 6)) % n]++;
            total++;
        }
        for (int k = 0; k < n; k++) {
            scores[k] = (byte) (total == 0 ? 0 : Math.round(255.0 * counts[k] / total));
        }
    }

    public void close() {
    }
}
