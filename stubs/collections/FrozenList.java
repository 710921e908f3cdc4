// Stand-in for Guava's ImmutableList.copyOf (Guava is not on the build's class path): an unmodifiable copy.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FrozenList {
    public static List<Object> copyOf(Collection<?> items) {
        return Collections.unmodifiableList(new ArrayList<Object>(items));
    }
}
