// Stand-in for a hidden androidx.core internal (ViewCompat's accessibility property), used only by debris.
package app.viewcompat;

public class StateDescriptionProperty {
    public StateDescriptionProperty(int tagKey, Class<?> type, int contentChangeType, int minSdk, int kind) {
    }

    public void set(android.view.View view, Object value) {
    }
}
