// Stand-in for an obfuscated Cronet interface (not served).
package org.chromium.net;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface c_2 {
    default void l(int i, String pipeAddr) {
    }

    default FileChannel b() throws FileNotFoundException {
        return null;
    }
}
