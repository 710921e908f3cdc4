// Stand-in for Kotlin's SetsKt.build under an R8 name (not served under this name).
package sets;

import setbuilder.IdSetBuilder;

public final class SetBuilding {
    public static IdSetBuilder build(IdSetBuilder builder) {
        return builder;
    }
}
