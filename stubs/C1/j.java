// Stand-in for an obfuscated androidx.navigation internal, used only by debris: a navigator callback built from a state and an entry.
package C1;

import A1.n_2;

public class j {
    public j(int kind, l_2 state, n_2 entry) {
    }
}
