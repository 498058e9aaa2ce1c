// Stand-in for thoughtbot's expandable-recycler-view (com.thoughtbot:expandablerecyclerview and
// expandablecheckrecyclerview): the check variant is served by no registry, and the served 1.0 of the
// other is built on the old support library, which is not served.
// The row of a child: a click toggles its Checkable and reports the new state.
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckableChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told the adapter position of a clicked child and whether it now shows checked. */
    public interface OnChildCheckedListener {
        void onChildCheckChanged(View view, boolean checked, int flatPosition);
    }

    private OnChildCheckedListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public abstract Checkable getCheckable();

    public void setOnChildCheckedListener(OnChildCheckedListener listener) {
        this.listener = listener;
    }

    public void onBindViewHolder(int flatPosition, boolean checked) {
        getCheckable().setChecked(checked);
    }

    @Override
    public void onClick(View view) {
        final Checkable checkable = getCheckable();
        checkable.toggle();
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onChildCheckChanged(view, checkable.isChecked(), getAdapterPosition());
        }
    }
}
