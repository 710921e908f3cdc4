// Stand-in for Firebase Remote Config's obfuscated RolloutsState (not served under this name).
package W5;

import java.util.List;

public class d_2 {
    public List<Object> a;
}
