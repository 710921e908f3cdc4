// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): the slices
// of one pie, its label and the gap left between slices.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends BaseDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The gap between neighbouring slices, given in dp (0 to 20; stored in pixels). */
    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = Utils.convertDpToPixel(Math.min(20f, Math.max(0f, spaceDp)));
    }
}
