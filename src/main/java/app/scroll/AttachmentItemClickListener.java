/*
 * Turns a click on an attachment cell into a call on that cell's action, and does nothing when the
 * cell has no action.
 */
package app.scroll;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import zendesk.classic.messaging.ui.MessagingCellFactory;

public final class AttachmentItemClickListener implements View.OnClickListener {

    public final AttachmentCellItem item;

    public AttachmentItemClickListener(final AttachmentCellItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        final CellActionListener action = item.action;
        // The cast holds because the MessagingCellItem constructor only accepts a
        // MessagingCellFactory.a_2 as the action.
        if (action != null) {
            ((MessagingCellFactory.a_2) action).a();
        }
    }
}
