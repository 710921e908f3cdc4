// Stand-in for DivKit (not served): an obfuscated variable request (a = tag, b = name).
package D8;

public class j {
    public Object a;
    public Object b;
}
