// Stand-in for DivKit (not served): an obfuscated keyed item.
package D8;

public class l_2 {
    public Object a;
}
