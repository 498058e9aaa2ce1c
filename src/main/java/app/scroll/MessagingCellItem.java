/*
 * Base for message cells, holding an id, an author, a status and an optional action, with equality
 * that checks the action only for presence.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.ui.MessagingCellFactory;

public abstract class MessagingCellItem {

    @NonNull
    public final String id;
    @NonNull
    public final CellAuthor sender;
    public final MessagingItem.Query.Status status;
    /**
     * Set only from a MessagingCellFactory.a_2 in the constructor, which is the type the click
     * listeners cast it back to.
     */
    @Nullable
    public final CellActionListener action;

    public MessagingCellItem(final @NonNull String id, final @NonNull CellAuthor sender,
                      final MessagingItem.Query.Status status, final @Nullable MessagingCellFactory.a_2 action) {
        this.id = id;
        this.sender = sender;
        this.status = status;
        this.action = action;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final MessagingCellItem that = (MessagingCellItem) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (sender != null ? !sender.equals(that.sender) : that.sender != null) return false;
        if (status != that.status) return false;
        // Items with different action objects still compare equal when both have an action or both
        // lack one.
        return (action == null) == (that.action == null);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the multiplier 31, counting a null field as 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }
}
