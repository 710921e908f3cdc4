// Stand-in for Google DataTransport, a renamed internal that no artifact has (not served): the SQLite event store's metrics cursor function, only the constructor the debris calls.
package cursors;

import java.util.HashMap;
import persistence.EventStore;
import persistence.RowFunction;
import prerequisite.BackStackEntry;

public class CursorHandler implements RowFunction {
    public CursorHandler(int kind, EventStore store, HashMap map, BackStackEntry entry) {
    }

    @Override
    public Object apply(Object cursor) {
        return null;
    }
}
