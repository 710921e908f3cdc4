// Stand-in for media3's FilterableManifest, renamed (media3-exoplayer is not on this build's class path).
package offline;

import java.util.List;

public interface FilterableManifest {
    Object copy(List<?> streamKeys);
}
