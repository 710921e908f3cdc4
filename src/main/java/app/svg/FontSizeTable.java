/*
 * Lookup from CSS font-size keywords to Length values, filled when the class loads. The seven
 * absolute keywords share the second argument 7, while "smaller" and "larger" use 9. Unknown
 * keywords get null.
 */
package app.svg;

import java.util.HashMap;

public abstract class FontSizeTable {
    public static final HashMap<String, Length> fontSizes = new HashMap<>(9);

    static {
        fontSizes.put("xx-small", new Length(0.694f, 7));
        fontSizes.put("x-small", new Length(0.833f, 7));
        fontSizes.put("small", new Length(10.0f, 7));
        fontSizes.put("medium", new Length(12.0f, 7));
        fontSizes.put("large", new Length(14.4f, 7));
        fontSizes.put("x-large", new Length(17.3f, 7));
        fontSizes.put("xx-large", new Length(20.7f, 7));
        fontSizes.put("smaller", new Length(83.33f, 9));
        fontSizes.put("larger", new Length(120.0f, 9));
    }
}
