// Stand-in for media3's private DefaultExtractorsFactory.ConstructorSupplier (not served under this name).
package core;

import java.lang.reflect.Constructor;

public interface ConstructorSupplier {
    Constructor<?> getConstructor() throws Exception;
}
