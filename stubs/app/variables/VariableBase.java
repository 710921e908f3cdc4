// Stand-in for DivKit (not served): a variable.
package app.variables;

public class VariableBase {
    public Object getValue() {
        return null;
    }
}
