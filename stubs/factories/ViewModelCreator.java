// Stand-in for an unidentified view-model initializer (not in the tree), used only by debris: a creator that has no view model to build.
package factories;

public final class ViewModelCreator implements kotlin.jvm.functions.Function1<androidx.lifecycle.viewmodel.CreationExtras, androidx.lifecycle.ViewModel> {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    @Override
    public androidx.lifecycle.ViewModel invoke(androidx.lifecycle.viewmodel.CreationExtras extras) {
        throw new UnsupportedOperationException("No view model is known for this initializer");
    }
}
