// Stand-in for DivKit (not served): an obfuscated image view.
package u8;

import G9.g9_2;

public class d_2 {
    public void setScale(g9_2 scale) {
    }
}
