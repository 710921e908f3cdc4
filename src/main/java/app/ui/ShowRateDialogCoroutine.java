package app.ui;

import com.telmefen.abcleaner.fragments.ResultFragment;

import M9.x_2;
import Q9.d_2;
import R9.a_2;
import S9.j;
import Z9.p_2;
import Z1.t_2;
import app.dialogs.RateDialog;
import ka.E_2;

/**
 * The coroutine takes two arguments. create builds a fresh instance per continuation, so one body
 * can be launched more than once.
 */
public final class ShowRateDialogCoroutine extends j implements p_2 {
    public final ResultFragment fragment1;

    public ShowRateDialogCoroutine(ResultFragment resultFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment1 = resultFragment;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ShowRateDialogCoroutine(this.fragment1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRateDialogCoroutine) create((E_2) obj, (d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        t_2.S(obj);
        // requireActivity throws IllegalStateException if the fragment is detached. "RateDialog"
        // is the fragment tag.
        new RateDialog().show(this.fragment1.requireActivity().d(), "RateDialog");
        return x_2.a;
    }
}
