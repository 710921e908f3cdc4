// Stand-in for an obfuscated androidx.navigation internal, used only by debris: NavDeepLink.
package A1;

import java.util.List;
import kotlin.Lazy;

public class F_2 {
    public List<Object> d;
    public Lazy<Object> h;
    public Lazy<Object> k;
}
