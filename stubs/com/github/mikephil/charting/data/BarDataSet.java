// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served): the bars
// of one series and the colour they are drawn in.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries) {
        this.entries = new ArrayList<>(entries);
        colors.add(0xFF4CAF50);
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Bar i takes colour i, wrapping round the colour list. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF4CAF50 : colors.get(index % colors.size());
    }

    private boolean highlightEnabled = true;

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }
}
