/*
 * Resolves a view model store owner through a shared Lazy and returns either its ViewModelStore or
 * the CreationExtras used to build view models. Even selectors 0 through 16 return the store. Odd
 * selectors 1 through 15, and every value outside 0 through 16, return the extras. Reading
 * lazy.value runs the initializer on first access, and later calls on the same Lazy reuse the
 * cached owner.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store or the creation extras of the owner held by [lazy],
 * depending on [selector].
 */
class ViewModelAccessor(
    val lazy: Lazy<*>,
    val selector: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (selector) {
            // A null value, or one that is not a ViewModelStoreOwner, fails this cast with an
            // exception rather than returning null.
            0 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                // An owner that also implements HasDefaultViewModelProviderFactory supplies its
                // own default extras. Any other owner gets CreationExtras.Empty, so this branch
                // returns extras in both cases.
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                // For example, an owner implementing only ViewModelStoreOwner yields
                // CreationExtras.Empty, while one that also implements the factory interface
                // yields its defaultViewModelCreationExtras.
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            2 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            4 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            6 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            8 -> {
                // Selectors come in pairs, with 2n giving the store and 2n+1 the extras, up to 16
                // and 17. For example, 8 gives the store and 9 gives the extras.
                return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            }
            9 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            10 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            11 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            12 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            13 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            14 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            15 -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            // 16 is the last store selector, and values such as 17, 40 or -3 reach the else branch
            // and get extras.
            16 -> return (this.lazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                val owner = this.lazy.value as ViewModelStoreOwner
                val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
