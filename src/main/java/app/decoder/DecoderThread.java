/*
 * Thread that drives a SimpleDecoder by calling decode repeatedly until it returns false. An
 * InterruptedException is rethrown as IllegalStateException, so an interrupt ends the thread with
 * an unchecked exception.
 */
package app.decoder;

import decoding.SimpleDecoder;

public final class DecoderThread extends Thread {
    public final SimpleDecoder simpleDecoder;

    public DecoderThread(SimpleDecoder simpleDecoder) {
        super("ExoPlayer:SimpleDecoder");
        this.simpleDecoder = simpleDecoder;
    }

    @Override
    public final void run() {
        SimpleDecoder decoder = this.simpleDecoder;
        try {
            do {
            } while (decoder.decode());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
