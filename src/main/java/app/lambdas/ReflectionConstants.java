/*
 * Shared constants: a parameter-type array holding only Bundle, and one empty ArrayMap.
 */
package app.lambdas;

import android.os.Bundle;

public abstract class ReflectionConstants {
    public static final Class[] bundleArgTypes = {Bundle.class};
    public static final androidx.collection.ArrayMap emptyLock = new androidx.collection.ArrayMap();
}
