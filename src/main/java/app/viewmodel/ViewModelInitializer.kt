/*
 * Pairs a ViewModel class with a creator; every instance gets ViewModelCreator.INSTANCE whatever
 * its clazz.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import factories.ViewModelCreator
import kotlin.reflect.KClass

class ViewModelInitializer(
    val clazz: KClass<*>) {

    val initializer: ((CreationExtras) -> ViewModel)? = ViewModelCreator.INSTANCE
}
