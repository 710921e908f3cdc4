// Stand-in for a renamed DivKit internal (not served): local variables.
package variables;

import values.Variable;

public interface LocalVariables {
    Variable getVariable(String name);
}
