// Stand-in for DivKit (Yandex, not served; an obfuscated SDK internal): an expression variable,
// its name and current value. Only MultiCallback's SDK kinds (1 and else) read it.
package variables;

public abstract class VariableBase {
    public abstract String getName();

    public abstract Object getValue();
}
