// Stand-in for debris of a merged-lambda class (InterstitialAdController kinds 0-6: internals of Glide and DivKit folded in by the decompiler; the app never reaches them): only the members the code calls.
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> snapshot(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
