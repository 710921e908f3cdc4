// Stand-in for a kotlinx.serialization internal cache entry (not public in the real artifact).
package serializers;

import kotlinx.serialization.KSerializer;

public class CacheEntry {
    public final KSerializer<?> serializer;

    public CacheEntry(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
