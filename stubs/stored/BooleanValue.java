// Stand-in for DivKit (renamed internal): a stored value kind (not served): used only by DelegatingCallback's debris.
package stored;

import values.StoredValue;

public class BooleanValue extends StoredValue {
    public BooleanValue(String name, boolean value) {
        super(name, value);
    }
}
