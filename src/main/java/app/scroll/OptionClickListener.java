/*
 * Handles a tap on a response option. The first tap since the adapter last got a list posts the
 * selection to the adapter's listener, then blocks later taps.
 */
package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import zendesk.classic.messaging.MessagingItem;

public final class OptionClickListener implements View.OnClickListener {

    public final ResponseOptionsAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final MessagingItem.Option option;

    public OptionClickListener(final ResponseOptionsAdapter adapter, final RecyclerView.ViewHolder holder,
                        final MessagingItem.Option option) {
        this.adapter = adapter;
        this.holder = holder;
        this.option = option;
    }

    @Override
    public void onClick(final View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        // Only the first click counts until a new list is submitted.
        if (adapter.clickable) {
            if (adapter.listener != null) {
                // Posting defers the listener call to a later turn of the view's message queue,
                // after this click handler returns.
                holder.itemView.post(new OptionPostRunnable(this));
            }
            // Cleared even when no listener is set, so such a tap still uses up the single allowed
            // selection.
            adapter.clickable = false;
        }
    }
}
