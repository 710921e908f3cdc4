/*
 * Keeps named variables in a concurrent map and spreads observer registration across them.
 * getVariable returns a variable only when its name is also in variableNames, checked under that
 * set's lock. Observer add and remove calls reach the variables present at call time, and global
 * observers are kept in a separate queue.
 */
package app.variables

import android.os.Handler
import android.os.Looper
import variable.VariableBase
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class VariableController {
  private val handler = Handler(Looper.getMainLooper())
  val variables: ConcurrentHashMap<String, VariableBase> = ConcurrentHashMap()
  val globalObservers = ConcurrentLinkedQueue<(VariableBase) -> Unit>()
  val variableNames: LinkedHashSet<String> = LinkedHashSet()
  private val finalVariableNames: LinkedHashSet<String> = LinkedHashSet()
  val removedObservers = ConcurrentLinkedQueue<VariableCallback>()
  /**
   * The provider's name callback does nothing, so lookups through it act like getVariable here.
   */
  val provider: ControllerVariableProvider = ControllerVariableProvider(this) { variableName ->
  }

  fun addGlobalObserver(callback: (VariableBase) -> Unit) {
    this.globalObservers.add(callback)
  }

  fun addObserverToVariables(observer: (VariableBase) -> Unit) {
    this.variables.values.forEach {
      it.observers.add(observer)
    }
  }

  fun getVariables(): List<VariableBase> {
    // Builds a new list from the values, so later map changes leave the result unchanged.
    return emptyList<VariableBase>() + this.variables.values
  }

  fun getVariable(variableName: String): VariableBase? {
    if (synchronized(this.variableNames) { this.variableNames.contains(variableName) }) {
      return this.variables[variableName]
    }
    return null
  }

  fun forEachVariable(observer: VariableCallback) {
    this.variables.values.forEach {
      observer.invoke(it)
    }
  }

  fun removeGlobalObserver(observer: VariableCallback) {
    this.globalObservers.remove(observer)
  }

  fun removeObserverFromVariables(observer: VariableCallback) {
    this.variables.values.forEach {
      it.observers.remove(observer)
    }
  }
}
