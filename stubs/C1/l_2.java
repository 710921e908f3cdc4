// Stand-in for an obfuscated androidx.navigation internal, used only by debris: a navigator state, only as a type.
package C1;

public class l_2 {
}
