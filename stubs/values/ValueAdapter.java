// Stand-in for an unknown SDK's value formatter, a renamed internal that no artifact has (not served): only the members the debris overrides.
package values;

import keys.ValueKey;
import source.ValueSource;

public class ValueAdapter {
    public ValueAdapter(ValueSource source, ValueKey key) {
    }

    public String format(Object value) {
        return String.valueOf(value);
    }
}
