// Stand-in for pokercc ExpandableRecyclerView (com.github.pokercc:ExpandableRecyclerView, JitPack,
// not served): an adapter of groups, each a header row followed by its child rows while expanded.
// Tapping a group header expands or collapses it.
package pokercc.android.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Maps a flat list of adapter positions onto groups and their children, keeping each group's
 * expanded flag in a sparse array keyed by group index. Counting, locating and offset lookups all
 * walk the groups in order, adding one header row plus the child rows when that group is expanded.
 * For example, with groups of 2 and 3 children and only the first expanded, position 0 is the
 * first header, 1–2 are its children, and 3 is the second header. Group holders (view type above
 * zero) toggle their group on click and report it with a 300 ms duration; a group bind reports its
 * state with 0.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final long ANIM_DURATION = 300L;

    private final SparseBooleanArray expandState = new SparseBooleanArray();

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<Object> payloads);

    public abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<Object> payloads);

    /** Called when a group changes state (and on every group bind with duration 0). */
    public void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand) {
    }

    /** Group view types must be positive. */
    public int getGroupItemViewType(int groupPosition) {
        return 1;
    }

    /** Child view types must be negative or zero. */
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return -1;
    }

    public boolean isExpand(int groupPosition) {
        return expandState.get(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean anim) {
        if (isExpand(groupPosition)) {
            return;
        }
        expandState.put(groupPosition, true);
        int start = groupAdapterPosition(groupPosition);
        notifyItemChanged(start);
        notifyItemRangeInserted(start + 1, getChildCount(groupPosition));
    }

    public void collapseGroup(int groupPosition, boolean anim) {
        if (!isExpand(groupPosition)) {
            return;
        }
        int start = groupAdapterPosition(groupPosition);
        int count = getChildCount(groupPosition);
        expandState.put(groupPosition, false);
        notifyItemChanged(start);
        notifyItemRangeRemoved(start + 1, count);
    }

    public void expandAllGroup() {
        for (int g = 0; g < getGroupCount(); g++) {
            expandState.put(g, true);
        }
        notifyDataSetChanged();
    }

    public void collapseAllGroup() {
        expandState.clear();
        notifyDataSetChanged();
    }

    private int groupAdapterPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    /** Returns {group, child} for an adapter position; child is -1 for a group header. */
    private int[] locate(int position) {
        int remaining = position;
        int groupCount = getGroupCount();
        for (int g = 0; g < groupCount; g++) {
            if (remaining == 0) {
                return new int[]{g, -1};
            }
            remaining--;
            int children = isExpand(g) ? getChildCount(g) : 0;
            if (remaining < children) {
                return new int[]{g, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("No item at position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groupCount = getGroupCount();
        for (int g = 0; g < groupCount; g++) {
            count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place[1] < 0 ? getGroupItemViewType(place[0]) : getChildItemViewType(place[0], place[1]);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > 0) {
            final VH holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int group = locate(position)[0];
                boolean expand = !isExpand(group);
                if (expand) {
                    expandGroup(group, true);
                } else {
                    collapseGroup(group, true);
                }
                onGroupViewHolderExpandChange(holder, group, ANIM_DURATION, expand);
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] place = locate(position);
        if (place[1] < 0) {
            boolean expand = isExpand(place[0]);
            onBindGroupViewHolder(holder, place[0], expand, payloads);
            onGroupViewHolderExpandChange(holder, place[0], 0L, expand);
        } else {
            onBindChildViewHolder(holder, place[0], place[1], payloads);
        }
    }
}
