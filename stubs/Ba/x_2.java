// Stand-in for DivKit (not served): an obfuscated tree builder.
package Ba;

import Aa.l_2;
import java.util.List;

public class x_2 {
    public List<Object> a_5;

    public void P(l_2 node, String name) {
    }
}
