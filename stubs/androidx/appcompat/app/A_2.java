// Stand-in for an obfuscated androidx.appcompat internal, used only by debris: AppCompatDelegateImpl.PanelFeatureState.
package androidx.appcompat.app;

public class A_2 {
    public int a;
    public Object h;
}
