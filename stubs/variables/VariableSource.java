// Stand-in for a renamed DivKit internal (not served): a variable source.
package variables;

import callbacks.ChangeObserver;
import disposables.Disposable;
import errors.ErrorCollector;
import functions.Invokable;
import java.util.List;
import observers.ValueObserver;
import values.Variable;

public interface VariableSource {
    Variable findVariable(String name);

    Disposable subscribeToVariables(List<String> names, ChangeObserver observer);

    Disposable subscribeToVariable(String name, ErrorCollector errors, ValueObserver observer);

    Object get(String name);

    void setOnAnyChangeCallback(Invokable callback);

    void restoreSubscriptions();

    void cleanupSubscriptions();

    void declare(Variable variable);
}
