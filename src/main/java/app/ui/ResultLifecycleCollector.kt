package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telmefen.abcleaner.fragments.ResultFragment

class ResultLifecycleCollector(
    val fragment: ResultFragment
) {

    suspend fun collect() {
        val block = ShowRateDialogCoroutine(fragment)
        // Suspends until the lifecycle is destroyed; the block runs on each STARTED and is
        // cancelled on STOPPED.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
