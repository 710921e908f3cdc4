/*
 * Back-press callback whose behaviour is picked by an integer kind and a target object stored at
 * construction. handleOnBackPressed casts the target to the type its kind expects, so a mismatched
 * pair throws ClassCastException. Passing a Fragment selects the Fragment constructor, which
 * starts the callback enabled; other targets start it disabled.
 */
package app.lambdas;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.ui.BackPressFragment;
import app.diagnostics.ScanViewModel;

import com.telmefen.abcleaner.fragments.SplashFragment;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredFragmentAction extends OnBackPressedCallback {
    public final CopyOnWriteArrayList callbacks;
    public int kind;
    public Object target;
    public kotlin.jvm.functions.Function0<kotlin.Unit> listener;

    public DeferredFragmentAction(Object target, int kind) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                ((androidx.navigation.NavController) target).popBackStack();
                break;
            case 1:
                BackPressFragment backPressFragment = (BackPressFragment) target;
                backPressFragment.onBackConfirmed();
                break;
            case 2:
                SplashFragment splashFragment = (SplashFragment) target;
                ScanViewModel scanViewModel = splashFragment.getViewModel();
                // The activity finishes only while a scan runs or once no time remains. Otherwise
                // the back press is consumed and nothing happens.
                if (scanViewModel.scanning || scanViewModel.remainingMillis <= 0L) {
                    splashFragment.requireActivity().finish();
                }
                break;
            case 3:
            // Kind 3 and every unlisted kind treat the target as b0_2.
            default:
                androidx.fragment.app.b0_2 manager = (androidx.fragment.app.b0_2) target;
                manager.y(true);
                if (manager.h.a) {
                    manager.O();
                    break;
                }
                manager.g.c();
                break;
        }
    }


    public DeferredFragmentAction(Fragment fragment, int kind) {
        this(true);
        this.kind = kind;
        this.target = fragment;
    }

    public DeferredFragmentAction(boolean enabled) {
        super(enabled);
        this.callbacks = new CopyOnWriteArrayList();
    }

}
