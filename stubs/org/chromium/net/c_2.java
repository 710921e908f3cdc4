// Stand-in for an obfuscated Cronet interface (not served).
package org.chromium.net;

public interface c_2 {
    void l(int i, String pipeAddr);
}
