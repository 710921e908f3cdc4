// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: Encoder.
package app.cache;

import java.io.File;

public interface Encoder {
    boolean writeData(Object data, File file, EncodeOptions options);
}
