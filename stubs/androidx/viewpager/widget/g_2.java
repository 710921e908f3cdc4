// Stand-in for an obfuscated interface of unknown origin that R8 put in androidx.viewpager (not in the real artifact): opens a file channel.
package androidx.viewpager.widget;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface g_2 {
    FileChannel b() throws IOException;
}
