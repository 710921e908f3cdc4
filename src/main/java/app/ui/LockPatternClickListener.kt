package app.ui

import android.view.View
import app.util.AppSettings
import com.telmefen.abcleaner.fragments.CreateLockPatternFragment

class LockPatternClickListener(val fragment: CreateLockPatternFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Type 0 goes through Ra.d_2. Any other type navigates from this fragment.
            0 -> Ra.d_2.n(fragment).k()
            else -> AppSettings.navigateFrom(fragment, 2131362182, A1.a_2(2131361860))
        }
    }
}
