// Stand-in for an obfuscated Kotlin null-check helper (R8-renamed), used only by debris.
package support;

public class Strings {
    public static void checkView(Object view) {
        java.util.Objects.requireNonNull(view);
    }

    public static void validateView(Object view) {
        java.util.Objects.requireNonNull(view);
    }
}
