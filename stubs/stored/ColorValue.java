// Stand-in for DivKit (renamed internal): a stored value kind (not served): used only by DelegatingCallback's debris.
package stored;

import values.StoredValue;

public class ColorValue extends StoredValue {
    public ColorValue(String name, int value) {
        super(name, value);
    }
}
