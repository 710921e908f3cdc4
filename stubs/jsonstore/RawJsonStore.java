// Stand-in for DivKit (renamed internal): the raw JSON store (not served): used only by DelegatingCallback's debris.
package jsonstore;

import com.yandex.div.storage.RawJsonRepositoryException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RawJsonStore {
    public final Map<String, Object> cache = new HashMap<>();
    public final Database database = new Database();

    public static class Database {
        public Object statementFactory;
    }

    public static List<RawJsonRepositoryException> toExceptions(List<?> errors) {
        return new ArrayList<>();
    }
}
