// Stand-in for DivKit (renamed internal): a stored value kind (not served): used only by DelegatingCallback's debris.
package stored;

import values.StoredValue;

public class StringValue extends StoredValue {
    public StringValue(String name, String value) {
        super(name, value);
    }
}
