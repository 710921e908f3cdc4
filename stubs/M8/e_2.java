// Stand-in for DivKit (not served): an obfuscated binding context.
package M8;

public class e_2 {
    public Object a_5;
    public Object f;
    public Object g;
}
