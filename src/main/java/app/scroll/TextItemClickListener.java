/*
 * Turns a click on a text cell into a call on the cell's action, and ignores clicks on cells built
 * without one.
 */
package app.scroll;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import zendesk.classic.messaging.ui.MessagingCellFactory;

public final class TextItemClickListener implements View.OnClickListener {

    public final TextCellItem item;

    public TextItemClickListener(final TextCellItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        final CellActionListener action = item.action;
        // The cast holds because MessagingCellItem stores only a MessagingCellFactory.a_2 as its
        // action.
        if (action != null) {
            ((MessagingCellFactory.a_2) action).a();
        }
    }
}
