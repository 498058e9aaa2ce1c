// Stand-in for thoughtbot's expandable-recycler-view (com.thoughtbot:expandablerecyclerview and
// expandablecheckrecyclerview): the check variant is served by no registry, and the served 1.0 of the
// other is built on the old support library, which is not served.
// Lists groups and, below each expanded group, its children. Groups start collapsed; a click on a
// group header expands or collapses it; a click on a child checks it through its group's rule.
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    private final List<CheckedExpandableGroup> groups;
    private final boolean[] expanded;
    private OnCheckChildClickListener childClickListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        this.groups = new ArrayList<>(groups);
        this.expanded = new boolean[groups.size()];
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition,
                                                    CheckedExpandableGroup group, int childIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("rawtypes")
    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public void setChildClickListener(OnCheckChildClickListener listener) {
        childClickListener = listener;
    }

    /** Expands a collapsed group or collapses an expanded one; returns whether it is now expanded. */
    private boolean toggleGroup(int flatPosition) {
        final int groupIndex = groupIndexAt(flatPosition);
        final int childCount = groups.get(groupIndex).getItemCount();
        expanded[groupIndex] = !expanded[groupIndex];
        notifyItemChanged(flatPosition);
        if (childCount > 0) {
            if (expanded[groupIndex]) {
                notifyItemRangeInserted(flatPosition + 1, childCount);
            } else {
                notifyItemRangeRemoved(flatPosition + 1, childCount);
            }
        }
        return expanded[groupIndex];
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childIndexAt(position) < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            final GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        final CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener(this::onChildCheckChanged);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int groupIndex = groupIndexAt(position);
        final CheckedExpandableGroup group = groups.get(groupIndex);
        final int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            final GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expanded[groupIndex]) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            final CCVH childHolder = (CCVH) holder;
            childHolder.onBindViewHolder(position, group.isChildChecked(childIndex));
            onBindCheckChildViewHolder(childHolder, position, group, childIndex);
        }
    }

    private void onChildCheckChanged(View view, boolean checked, int flatPosition) {
        final int groupIndex = groupIndexAt(flatPosition);
        final CheckedExpandableGroup group = groups.get(groupIndex);
        final int childIndex = childIndexAt(flatPosition);
        group.onChildClicked(childIndex, checked);
        // Every child of the group is redrawn, since a single-check group unchecks the others.
        notifyItemRangeChanged(flatPosition - childIndex, group.getItemCount());
        if (childClickListener != null) {
            childClickListener.onCheckChildCLick(view, checked, group, childIndex);
        }
    }

    private int groupIndexAt(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            final int size = 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
            if (position < size) {
                return i;
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at " + flatPosition);
    }

    /** The child index of the row, or -1 for a group header. */
    private int childIndexAt(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            final int size = 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
            if (position < size) {
                return position - 1;
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at " + flatPosition);
    }
}
