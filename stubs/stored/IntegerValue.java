// Stand-in for DivKit (renamed internal): a stored value kind (not served): used only by DelegatingCallback's debris.
package stored;

import values.StoredValue;

public class IntegerValue extends StoredValue {
    public IntegerValue(String name, long value) {
        super(name, value);
    }
}
