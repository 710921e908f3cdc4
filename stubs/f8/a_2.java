// Stand-in for DivKit (not served): an obfuscated keyed item.
package f8;

public class a_2 {
    public Object a;
}
