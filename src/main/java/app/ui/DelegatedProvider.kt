/*
 * Runs a zero-argument delegate once per call and, by selector, casts its result to a view model
 * store owner, turns an unverified TLS peer into an empty list, checks a file's extension, or
 * discards the result and returns Unit.
 */
package app.ui

import androidx.lifecycle.ViewModelStoreOwner
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/** Wraps [delegate] and checks or adapts its result, depending on [selector]. */
class DelegatedProvider(
    val delegate: Function0<*>,
    val selector: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val unit: Unit
        when (this.selector) {
            // Selectors 0 through 8 act alike: a null result or one that is not a
            // ViewModelStoreOwner fails the cast with an exception.
            0 -> return this.delegate.invoke() as ViewModelStoreOwner
            1 -> return this.delegate.invoke() as ViewModelStoreOwner
            2 -> return this.delegate.invoke() as ViewModelStoreOwner
            3 -> return this.delegate.invoke() as ViewModelStoreOwner
            4 -> return this.delegate.invoke() as ViewModelStoreOwner
            5 -> return this.delegate.invoke() as ViewModelStoreOwner
            6 -> return this.delegate.invoke() as ViewModelStoreOwner
            7 -> return this.delegate.invoke() as ViewModelStoreOwner
            8 -> return this.delegate.invoke() as ViewModelStoreOwner
            9 -> {
                // An unverified peer yields an empty list instead of failing.
                val list = emptyList<Any?>()
                try {
                    // Only SSLPeerUnverifiedException is caught, so any other exception, or a null
                    // or non-list result, still propagates.
                    val result = this.delegate.invoke() as List<*>
                    return result
                } catch (e: SSLPeerUnverifiedException) {
                    return list
                }
            }
            10 -> {
                val file = this.delegate.invoke() as File
                // The text after the last dot must equal preferences_pb: a.b.preferences_pb
                // passes, while a name with no dot yields an empty suffix and throws.
                if (file.name.substringAfterLast('.', "") == "preferences_pb") {
                    return file
                }
                throw IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString())
            }
            else -> {
                // Every other selector, negatives included, runs the delegate only for its effect,
                // and this is the only path that reaches the final return of Unit.
                this.delegate.invoke()
                unit = Unit
            }
        }
        return unit
    }
}
