// Stand-in for a hidden androidx.navigation-fragment internal, used only by debris: the saved-state providers NavHostFragment registers.
package app.navfragment;

public class SavedStateCallback implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public SavedStateCallback(Object owner, int kind) {
    }

    @Override
    public android.os.Bundle saveState() {
        return new android.os.Bundle();
    }
}
