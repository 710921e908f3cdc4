// Stand-in for an obfuscated androidx.appcompat internal, used only by debris: a progress/scroll callback.
package androidx.appcompat.widget;

public interface b0_2 {
    void onPrepare();

    void onProgressChanged(int progress);

    void onScrolled(int position, float offset);

    void onPageSelected(int position);
}
