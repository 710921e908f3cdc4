// Stand-in for DivKit (not served): a JSON value type check.
package app.json;

public interface TypeCheck {
    Object getJsonArray();

    boolean isJsonArray(Object value);
}
