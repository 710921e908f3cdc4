// Stand-in for a renamed DivKit internal (not served): a variable.
package values;

public interface Variable {
    Object currentValue();
}
