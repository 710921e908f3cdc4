// Stand-in for a kotlinx.serialization internal serializer cache (not public in the real artifact).
package serializers;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface SerializerCache {
    KSerializer<?> getSerializer(KClass<?> type);
}
