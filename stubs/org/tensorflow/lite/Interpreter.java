// Stand-in for TensorFlow Lite (org.tensorflow:tensorflow-lite, not served): only the members the app calls.
package org.tensorflow.lite;

import java.nio.ByteBuffer;

/**
 * Holds the model buffer. The TFLite runtime is not available here, so running the model fails
 * with IllegalStateException and callers fall back to their no-result path.
 */
public final class Interpreter {
    private final ByteBuffer model;

    public Interpreter(ByteBuffer model) {
        this.model = model;
    }

    public void run(Object input, Object output) {
        throw new IllegalStateException("TensorFlow Lite runtime is not available");
    }

    public void close() {
    }
}
