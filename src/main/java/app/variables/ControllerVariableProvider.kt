/*
 * Adapts a VariableController to VariableProvider. Each call goes straight to the controller,
 * except that getVariable first reports the requested name to callback.
 */
package app.variables

import variable.VariableBase

class ControllerVariableProvider(
  val controller: VariableController,
  val callback: (String) -> Unit
) : VariableProvider {
  override fun getVariable(variableName: String): VariableBase? {
    // The callback runs before the lookup, so it also sees names the controller does not know.
    callback.invoke(variableName)
    return controller.getVariable(variableName)
  }

  override fun addObserverToVariables(observer: (VariableBase) -> Unit) {
    controller.addObserverToVariables(observer)
  }

  override fun forEachVariable(observer: VariableCallback) {
    controller.forEachVariable(observer)
  }

  override fun addGlobalObserver(callback: (VariableBase) -> Unit) {
    controller.addGlobalObserver(callback)
  }

  override fun removeGlobalObserver(observer: VariableCallback) {
    controller.removeGlobalObserver(observer)
  }

  override fun removeObserverFromVariables(observer: VariableCallback) {
    controller.removeObserverFromVariables(observer)
  }
}
