/*
 * A text message cell that adds the message text to the shared cell fields and to their equality
 * and hash.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.ui.MessagingCellFactory;

public final class TextCellItem extends MessagingCellItem {

    @NonNull
    public final String text;

    public TextCellItem(final @NonNull String id, final @NonNull CellAuthor sender, final MessagingItem.Query.Status status,
                 final @Nullable MessagingCellFactory.a_2 action, final @NonNull String text) {
        super(id, sender, status, action);
        this.text = text;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact class check keeps a TextCellItem from equaling any other cell type that has
        // the same id, sender and status.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final TextCellItem that = (TextCellItem) o;
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds in the text's hash with the multiplier 31, or 0 for null.
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }
}
