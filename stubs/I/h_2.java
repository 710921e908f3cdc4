// Stand-in for androidx.core ActivityRecreator internals (R8-renamed reflection handles; debris of BackgroundRunner kind 17) (not served): only the members the app tree calls.
package I;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class h_2 {
    public static Object a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static Handler g;
}
