// Stand-in for a renamed DivKit internal (not served): data with its tag.
package tags;

import core.ContentData;
import tagging.DataTag;

public class TaggedData {
    public final ContentData data;
    public final DataTag tag;

    public TaggedData(ContentData data, DataTag tag) {
        this.data = data;
        this.tag = tag;
    }
}
