// Stand-in for a renamed DivKit internal (not served): a list factory.
package lists;

import java.util.List;

public interface ListFactory {
    List<Object> createList();
}
