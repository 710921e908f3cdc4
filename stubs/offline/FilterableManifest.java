// Stand-in for media3's FilterableManifest (public in media3-exoplayer 1.4.1) under the name MultiTypeHolder's debris uses: a manifest copied down to the given stream keys.
package offline;

import java.util.List;

public interface FilterableManifest {
    Object copy(List<?> streamKeys);
}
