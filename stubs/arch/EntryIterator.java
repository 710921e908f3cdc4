// Stand-in for arch-core's SafeIterableMap iterator, renamed (not served under this name).
package arch;

import java.util.Iterator;

public interface EntryIterator extends Iterator<Object> {
}
