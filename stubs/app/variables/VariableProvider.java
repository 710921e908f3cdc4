// Stand-in for DivKit (Yandex) (not served): its variable provider (a renamed internal), only the members the debris overrides.
package app.variables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import variable.VariableBase;

public interface VariableProvider {
    VariableBase getVariable(String variableName);

    void addObserverToVariables(Function1<VariableBase, Unit> observer);

    void forEachVariable(VariableCallback observer);

    void addGlobalObserver(Function1<VariableBase, Unit> callback);

    void removeGlobalObserver(VariableCallback observer);

    void removeObserverFromVariables(VariableCallback observer);
}
