// Stand-in for DivKit (renamed internal): a stored value kind (not served): used only by DelegatingCallback's debris.
package stored;

import values.StoredValue;

public class UrlValue extends StoredValue {
    public UrlValue(String name, String value) {
        super(name, value);
    }
}
