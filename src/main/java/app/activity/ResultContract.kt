/*
 * Declares an abstract contract that builds an Intent from an input and parses a result code and
 * optional Intent into an output.
 */
package app.activity

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as JsonSource
import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returns null by default, so no synchronous result is offered unless a subclass overrides
     * this.
     */
    open fun getSynchronousResult(context: Context, input: I): JsonSource<O?>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
