package app.svg;

import java.util.HashMap;

/**
 * Lookup from CSS font-weight keywords and numeric strings to Integer weights, filled when the
 * class loads. "normal" maps to 400 and "bold" to 700, and "300" and "900" are put directly. The
 * remaining entries go through the helper calls on a_2.
 */
public abstract class FontWeightTable {
    public static final HashMap<String, Integer> fontWeights = new HashMap<>(13);

    static {
        Integer normal = 400;
        fontWeights.put("normal", normal);
        Integer bold = 700;
        fontWeights.put("bold", bold);
        net.pubnative.lite.sdk.banner.presenter.a_2.u(1, fontWeights, "bolder", -1, "lighter");
        net.pubnative.lite.sdk.banner.presenter.a_2.u(100, fontWeights, "100", 200, "200");
        fontWeights.put("300", 300);
        // Reuses the same boxed Integer stored for "normal".
        fontWeights.put("400", normal);
        net.pubnative.lite.sdk.banner.presenter.a_2.u(500, fontWeights, "500", 600, "600");
        net.pubnative.lite.sdk.banner.presenter.a_2.z(fontWeights, "700", bold, 800, "800");
        fontWeights.put("900", 900);
    }
}
