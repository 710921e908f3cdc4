// Stand-in for DivKit (renamed internal): stored value types (not served): used only by DelegatingCallback's debris.
package types;

public final class ValueTypes {
    public static int ordinalOf(int typeCode) {
        return typeCode - 1;
    }
}
