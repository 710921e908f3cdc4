/*
 * Calls callback.h with a VariableBase argument, and for type 0 first adds callback.h, cast to
 * VariableCallback, to that variable's observers.
 */
package app.variables

import androidx.appcompat.widget.j1_2
import variable.VariableBase

class VariableCallback(val callback: j1_2, val type: Int) :
  Function1<Any, Unit> {
  override fun invoke(it: Any) {
    val variable = it as VariableBase
    when (type) {
      0 -> {
        variable.observers.add(callback.h as VariableCallback)
        callback.h(variable)
      }
      else -> {
        callback.h(variable)
      }
    }
  }
}
