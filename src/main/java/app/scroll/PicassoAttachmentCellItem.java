/*
 * An attachment cell that also carries the Picasso instance used for loading, with that instance
 * added to the parent's equality and hash.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import zendesk.classic.messaging.Attachment;
import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.ui.MessagingCellFactory;

public final class PicassoAttachmentCellItem extends AttachmentCellItem {
    public final Picasso picasso;

    public PicassoAttachmentCellItem(final @NonNull String id, final @NonNull CellAuthor sender,
                              final MessagingItem.Query.Status status, final @Nullable MessagingCellFactory.a_2 action,
                              final @NonNull Attachment attachment,
                              final @Nullable MessagingItem.FileQuery.FailureReason failureReason,
                              final @Nullable AttachmentSettings settings, final @NonNull Picasso picasso) {
        super(id, sender, status, action, attachment, failureReason, settings);
        this.picasso = picasso;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Because of the exact class check, this never equals a plain AttachmentCellItem, and
        // super.equals runs first for the shared fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final PicassoAttachmentCellItem that = (PicassoAttachmentCellItem) o;
        // Returns true only when all parent fields match and picasso compares equal or both are
        // null.
        return picasso != null ? picasso.equals(that.picasso) : that.picasso == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds picasso's hash with the multiplier 31 on top of the parent hash, or 0 when picasso
        // is null.
        result = 31 * result + (picasso != null ? picasso.hashCode() : 0);
        return result;
    }
}
