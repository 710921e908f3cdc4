// Stand-in for DivKit (not served): an obfuscated action of the error-badge controller.
package M8;

public class f_2 {
    public f_2(g_2 owner, int kind) {
    }
}
