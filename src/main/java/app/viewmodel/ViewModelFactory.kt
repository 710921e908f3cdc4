/*
 * Creates ViewModels by finding the ViewModelInitializer whose class matches the requested one and
 * calling its creator with the creation extras. The single-argument create always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg val initializers: ViewModelInitializer) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val normalizedClass = modelClass.kotlin
        // Comparison is between KClass values, and the first matching initializer wins when
        // several share a class.
        val initializer = initializers.find {
            it.clazz == normalizedClass
        }
        val creator = initializer?.initializer
        // A missing initializer, a null creator or a null result all end in
        // IllegalArgumentException. The cast to T is unchecked, so a creator that returns a
        // different ViewModel type fails at the caller.
        return requireNotNull(creator?.invoke(extras) as T?) {
            "No initializer set for given class ${normalizedClass.qualifiedName}"
        }
    }
}
