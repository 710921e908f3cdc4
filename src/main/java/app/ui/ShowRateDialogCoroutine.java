/*
 * Coroutine body that shows the rating dialog on the fragment's activity unless the
 * KEY_RATING_PRESENTED preference is true. It never suspends and completes with Unit.
 */
package app.ui;

import com.telmefen.abcleaner.fragments.ResultFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.dialogs.RateDialog;
import kotlinx.coroutines.CoroutineScope;

public final class ShowRateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultFragment fragment1;

    public ShowRateDialogCoroutine(ResultFragment resultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment1 = resultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that keeps the fragment but binds the new
        // continuation.
        return new ShowRateDialogCoroutine(this.fragment1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRateDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any dialog work.
        ResultKt.throwOnFailure(obj);
        // A missing key counts as false, so the dialog appears. This block never writes the key.
        if (!prefs.AppPreferences.store().getSharedPrefs().getBoolean("KEY_RATING_PRESENTED", false)) new RateDialog().show(this.fragment1.requireActivity().getSupportFragmentManager(), "RateDialog");
        return Unit.INSTANCE;
    }
}
