// Stand-in for an obfuscated androidx.appcompat internal, used only by debris: a host type.
package androidx.appcompat.app;

public class J_2 {
}
