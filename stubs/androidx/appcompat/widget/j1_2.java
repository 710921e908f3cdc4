// Stand-in for DivKit (Yandex, not served; an obfuscated SDK internal repackaged under
// androidx.appcompat.widget, not AppCompat): the variable holder, field c the variables by name.
// Only MultiCallback's else kind reads it.
package androidx.appcompat.widget;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class j1_2 {
    public final LinkedHashMap<Object, Object> c = new LinkedHashMap<>();
    public Function1<Object, Unit> h;
}
