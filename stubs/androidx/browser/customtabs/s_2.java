// Stand-in for an androidx.browser internal (R8-renamed; androidx.browser is not on the class path here), used only by debris: an engagement-signals callback.
package androidx.browser.customtabs;

public class s_2 {
    public void onGreatestScrollPercentageIncreased(int percentage, android.os.Bundle extras) {
    }
}
