// Stand-in for Room's InvalidationTracker.Observer under an R8 name (not in the real artifact).
package androidx.room;

import java.util.Set;

public interface q_2 {
    void a(Set<Integer> tables);
}
