// Stand-in for an obfuscated androidx.navigation internal, used only by debris: the built-in NavType subclasses, chosen by kind.
package A1;

public class T_2 extends app.lambdas.NavType {
    public final int kind;

    public T_2(boolean isNullable, int kind) {
        super(isNullable);
        this.kind = kind;
    }

    @Override
    public Object get(android.os.Bundle bundle, String key) {
        return bundle.get(key);
    }

    @Override
    public String getName() {
        return "type" + kind;
    }

    @Override
    public Object parseValue(String value) {
        return value;
    }

    @Override
    public void put(android.os.Bundle bundle, String key, Object value) {
    }
}
