// Stand-in for DivKit (not served): an obfuscated holder.
package Ia;

public class g_2 {
    public Object c;
}
