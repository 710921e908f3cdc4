/*
 * Base for typed navigation arguments. Subclasses read and write values in a Bundle by key, parse
 * them from strings and supply a name, which toString returns. Eleven shared A1.T_2 instances are
 * built once in the static block, each from a boolean and an integer code.
 */
package app.lambdas;

import android.os.Bundle;

public abstract class NavType {
    public static final A1.T_2 boolArrayType;
    public static final A1.T_2 boolType;
    public static final A1.T_2 floatArrayType;
    public static final A1.T_2 floatType;
    public static final A1.T_2 intArrayType;
    public static final A1.T_2 intType;
    public static final A1.T_2 longArrayType;
    public static final A1.T_2 longType;
    public static final A1.T_2 parcelableType;
    public static final A1.T_2 serializableType;
    public static final A1.T_2 stringType;
    public final boolean isNullable;

    public NavType(boolean isNullable) {
        this.isNullable = isNullable;
    }

    public abstract Object get(Bundle bundle, String str);

    public abstract String getName();

    public abstract Object parseValue(String str);

    /**
     * By default the fallback value is ignored and the string is parsed as if no default existed.
     * A subclass must override this method to use the fallback.
     */
    public Object parseValueOrDefault(String str, Object obj) {
        return parseValue(str);
    }

    public abstract void put(Bundle bundle, String str, Object obj);

    public final String toString() {
        return getName();
    }

    static {
        boolType = new A1.T_2(false, 5);
        stringType = new A1.T_2(false, 8);
        intType = new A1.T_2(true, 4);
        floatType = new A1.T_2(false, 7);
        longType = new A1.T_2(true, 6);
        boolArrayType = new A1.T_2(false, 3);
        intArrayType = new A1.T_2(true, 2);
        floatArrayType = new A1.T_2(false, 1);
        longArrayType = new A1.T_2(true, 0);
        parcelableType = new A1.T_2(true, 10);
        serializableType = new A1.T_2(true, 9);
    }
}
