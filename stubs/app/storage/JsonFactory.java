// Stand-in for DivKit (not served): the raw-JSON statement factory.
package app.storage;

public class JsonFactory {
    public static final JsonFactory DEFAULT = new JsonFactory();
}
