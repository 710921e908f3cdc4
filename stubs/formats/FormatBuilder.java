// Stand-in for media3's Format.Builder as R8 left it, with its fields written directly (the real fields are private).
package formats;

import java.util.List;

public class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
