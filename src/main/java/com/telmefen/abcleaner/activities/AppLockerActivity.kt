package com.telmefen.abcleaner.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.diagnostics.LockPatternViewModel
import app.listeners.UnlockResultObserver
import app.pattern.PatternListener
import app.pattern.PatternUtils
import com.andrognito.patternlockview.PatternLockView
import com.telmefen.abcleaner.R

/**
 * Lock screen shown over an app the user locked; the app-lock monitor of the foreground service
 * starts it with the package in KEY_PACKAGE_NAME. The saved lock pattern unlocks it: a correct
 * pattern stores last_unlock_time_<package> (which keeps the lock away for a while, see
 * AppPreferences.isLockEnabled) and closes the screen, a wrong one shakes the message.
 * It uses the pattern-entry layout of EnterLockPatternFragment; UnlockResultObserver handles the results.
 */
class AppLockerActivity : AppCompatActivity() {

    /** The package being unlocked; without the extra, the app's own package. */
    val lockedPackageName: Lazy<String> = lazy { intent.getStringExtra("KEY_PACKAGE_NAME") ?: packageName }

    /** The pattern view and the message line, as UnlockResultObserver reads them. */
    class LockScreenBinding(val patternView: PatternLockView, val messageView: TextView)

    lateinit var binding: LockScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.constraint_multi_view)
        val closeButton = findViewById<View>(2131362395)!!
        binding = LockScreenBinding(findViewById(2131362974)!!, findViewById(2131363281)!!)
        val patternView = binding.patternView
        closeButton.setOnClickListener { finish() }

        val viewModel = ViewModelProvider(this)[LockPatternViewModel::class.java]
        // The saved pattern is a Room LiveData: it loads only while observed.
        viewModel.savedLockPattern.observe(this) { }
        patternView.addPatternLockListener(object : PatternListener() {
            override fun onPatternCompleted(patternList: ArrayList<PatternLockView.Dot>?) {
                viewModel.submitPattern(PatternUtils.patternToString(patternList ?: ArrayList()))
            }
        })
        viewModel.resultEvent.observe(this, UnlockResultObserver(this))
    }
}
