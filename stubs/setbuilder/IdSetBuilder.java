// Stand-in for a Kotlin set builder under an R8 name (not served under this name): a set of table ids.
package setbuilder;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class IdSetBuilder extends AbstractSet<Integer> {
    public final Set<Integer> backing = new LinkedHashSet<>();

    @Override
    public boolean add(Integer id) {
        return backing.add(id);
    }

    @Override
    public Iterator<Integer> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
