// Stand-in for an obfuscated androidx.navigation internal, used only by debris: a deep-link argument group.
package A1;

import java.util.List;

public class C_2 {
    public List<Object> b;
}
