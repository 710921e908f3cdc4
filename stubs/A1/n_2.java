// Stand-in for an obfuscated androidx.navigation internal, used only by debris: a back-stack entry, only as a type.
package A1;

public class n_2 {
}
