// Stand-in for DivKit (renamed internal): a stored value kind (not served): used only by DelegatingCallback's debris.
package stored;

import values.StoredValue;

public class NumberValue extends StoredValue {
    public NumberValue(String name, double value) {
        super(name, value);
    }
}
