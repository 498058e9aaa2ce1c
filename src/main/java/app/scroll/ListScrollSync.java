/*
 * Ties a RecyclerView, its LinearLayoutManager and a MessagingCellAdapter together. The
 * constructor registers a scroll listener, a layout change listener and a data observer, each
 * given this instance, whose pendingDx and pendingDy fields start at zero.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScrollSync {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    @NonNull
    public final LinearLayoutManager layoutManager;

    public int pendingDx = 0;
    public int pendingDy = 0;

    public ListScrollSync(@NonNull final RecyclerView recyclerView,
                   @NonNull final LinearLayoutManager layoutManager, @NonNull MessagingCellAdapter adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.adapter = adapter;

        // Each construction registers its own set, so a second instance for the same list adds a
        // second set of listeners.
        recyclerView.addOnScrollListener(new ListScrollListener(this, layoutManager));

        recyclerView.addOnLayoutChangeListener(new ListLayoutChangeListener(this, adapter));

        adapter.registerAdapterDataObserver(new Overlay(this, recyclerView));
    }
}
