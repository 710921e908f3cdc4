/*
 * Runs ShowRateDialogCoroutine for the result fragment while its lifecycle is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telmefen.abcleaner.fragments.ResultFragment
import kotlinx.coroutines.CoroutineScope

class ResultLifecycleCollector(
    val fragment: ResultFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        @Suppress("UNCHECKED_CAST")
        val block = ShowRateDialogCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
        // The block restarts each time the state reaches STARTED and is cancelled when it drops
        // below; this call suspends until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
