// Stand-in for DivKit (renamed internal): a stored value (not served): used only by DelegatingCallback's debris.
package values;

public abstract class StoredValue {
    private final String name;
    private final Object value;

    protected StoredValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String key() {
        return name;
    }

    public Object value() {
        return value;
    }

    public static int parseColor(String color) {
        return android.graphics.Color.parseColor(color);
    }
}
