/*
 * Lookup from SVG preserveAspectRatio alignment keywords to the Alignment enum, filled once when
 * the class loads. Keys are matched case-sensitively, so "xmidymid" finds nothing and get returns
 * null.
 */
package app.svg;

import com.caverock.androidsvg.PreserveAspectRatio.Alignment;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
    public static final HashMap<String, Alignment> alignments = new HashMap<>(10);

    static {
        alignments.put("none", Alignment.none);
        alignments.put("xMinYMin", Alignment.xMinYMin);
        alignments.put("xMidYMin", Alignment.xMidYMin);
        alignments.put("xMaxYMin", Alignment.xMaxYMin);
        alignments.put("xMinYMid", Alignment.xMinYMid);
        alignments.put("xMidYMid", Alignment.xMidYMid);
        alignments.put("xMaxYMid", Alignment.xMaxYMid);
        alignments.put("xMinYMax", Alignment.xMinYMax);
        alignments.put("xMidYMax", Alignment.xMidYMax);
        alignments.put("xMaxYMax", Alignment.xMaxYMax);
    }
}
