/*
 * Scrolls the host's RecyclerView to its last adapter item when run, in one of three ways picked
 * by mode. Mode 1 jumps at once with an offset; modes 3 and 2 smooth-scroll using either the
 * EdgeSmoothScroller or the stock LinearSmoothScroller. The adapter, layout manager and view are
 * read from the host on each run.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final ListScrollSync host;
    public final int mode;
    
    public ScrollToPositionTask(final ListScrollSync host, final int mode) {
        this.host = host;
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        final int lastItemIdx = host.adapter.getItemCount() - 1;
        // An empty adapter gives -1 here, so nothing scrolls.
        if (lastItemIdx < 0) {
            return;
        }

        // A mode other than 1, 2 or 3 does nothing.
        switch (mode) {
            // Jump straight to the last item, offset so its whole height and the bottom padding are in view
            case 1: {
                final LinearLayoutManager layoutManager = host.layoutManager;
                final RecyclerView recyclerView = host.recyclerView;
                final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(lastItemIdx);
                // The holder is null when the last item is not laid out, and then only the padding
                // counts. Example: height 120 with bottom padding 16 gives an offset of -136,
                // while a missing holder with the same padding gives -16.
                final int lastItemHeight = (viewHolder != null) ? viewHolder.itemView.getHeight() : 0;

                layoutManager.scrollToPositionWithOffset(lastItemIdx, -(lastItemHeight + recyclerView.getPaddingBottom()));
                break;
            }

            // Smooth scroll to the last item with the custom scroller
            case 3: {
                final LinearLayoutManager layoutManager = host.layoutManager;
                final RecyclerView recyclerView = host.recyclerView;
                final RecyclerView.SmoothScroller smoothScroller = new EdgeSmoothScroller(recyclerView.getContext());
                // The target position is set before the scroller is handed to the layout manager,
                // which then runs it.
                smoothScroller.setTargetPosition(lastItemIdx);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            }

            // Smooth scroll to the last item with the default scroller
            case 2: {
                final LinearLayoutManager layoutManager = host.layoutManager;
                final RecyclerView recyclerView = host.recyclerView;
                final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(lastItemIdx);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            }
        }
    }
}
