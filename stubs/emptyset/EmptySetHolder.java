// Stand-in for Kotlin's EmptySet under an R8 name (not served under this name).
package emptyset;

import java.util.Collections;
import java.util.Set;

public final class EmptySetHolder {
    public static final Set<Integer> empty = Collections.emptySet();
}
