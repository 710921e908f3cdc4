// Stand-in for DivKit (not served): an obfuscated grid view.
package K8;

public class n_2 {
    public void setColumnCount(int count) {
    }
}
