// Stand-in for DivKit (Yandex) (not served): its Variable (a renamed internal), only the observer collection the debris uses.
package variable;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VariableBase {
    public final Collection<Function1<VariableBase, Unit>> observers = new ArrayList<>();
}
