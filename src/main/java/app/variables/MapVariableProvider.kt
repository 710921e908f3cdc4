/*
 * Serves variables from a fixed map and reports each requested name to callback before the lookup.
 * Per-variable observers are added to or removed from every variable in the map, while global
 * observers live only in the separate observers collection.
 */
package app.variables

import variable.VariableBase
import java.util.AbstractCollection

class MapVariableProvider(
  val variables: Map<String, VariableBase>,
  val callback: (String) -> Unit,
  observers: AbstractCollection<(VariableBase) -> Unit>
) : VariableProvider {
  /**
   * The constructor's collection is kept as the same object, so changes appear in the caller's
   * collection.
   */
  val observers: MutableCollection<(VariableBase) -> Unit> = observers

  override fun getVariable(variableName: String): VariableBase? {
    callback.invoke(variableName)
    return variables[variableName]
  }

  override fun addObserverToVariables(observer: (VariableBase) -> Unit) {
    this.variables.values.forEach {
      it.observers.add(observer)
    }
  }

  override fun forEachVariable(observer: VariableCallback) {
    this.variables.values.forEach {
      observer.invoke(it)
    }
  }

  override fun addGlobalObserver(callback: (VariableBase) -> Unit) {
    observers.add(callback)
  }

  override fun removeGlobalObserver(observer: VariableCallback) {
    observers.remove(observer)
  }

  override fun removeObserverFromVariables(observer: VariableCallback) {
    this.variables.values.forEach {
      it.observers.remove(observer)
    }
  }
}
