// Stand-in for Kotlin's JvmClassMappingKt.getJavaClass under an R8 name (not callable from Kotlin source).
package mapping;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassMapping {
    public static Class<?> javaClassOf(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
