// Stand-in for an androidx.browser internal (R8-renamed; androidx.browser 1.8.0 has no class of this name), used only by debris: an engagement-signals callback.
package androidx.browser.customtabs;

public class s_2 {
    public void onGreatestScrollPercentageIncreased(int percentage, android.os.Bundle extras) {
    }
}
