/*
 * Wraps a Kotlin (String) -> Boolean so Java APIs expecting Predicate<String> can call it.
 */
package app.monitor

import java.util.function.Predicate

class PredicateAdapter(private val function: (String) -> Boolean): Predicate<String> {

    override fun test(t: String): Boolean {
        return function(t)
    }

}
