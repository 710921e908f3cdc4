// Stand-in for DivKit (not served): a statement that stores raw JSONs.
package app.storage;

public class JsonStatement {
    public JsonStatement(java.util.List<?> rawJsons, JsonFactory factory) {
    }
}
