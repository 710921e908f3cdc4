// Stand-in for DivKit (not served): an array variable.
package app.variables;

public class ArrayVariable extends VariableBase {
    public void set(org.json.JSONArray value) {
    }
}
