/*
 * Kind 0 prints each observed Boolean; any other kind only casts the value to LockPattern,
 * throwing if it is not one.
 */
package app.ui

import androidx.lifecycle.Observer
import com.telmefen.abcleaner.data.entities.LockPattern

class PatternObserver(val kind: Int) : Observer<Any> {
        override fun onChanged(t: Any) {
            if (kind == 0) {
                print("observed hasSavedPattern = ${t as Boolean}")
            } else {
                t as LockPattern
            }
        }
    }
