// Stand-in for DivKit (not served): an obfuscated error-badge state.
package M8;

public class h_2 {
    public boolean a;
    public int b;
    public int c;
    public String d;
    public String e;

    public String b() {
        return "";
    }
}
