/*
 * Adds an attachment, an optional failure reason and optional settings to the shared cell fields,
 * and extends the parent's equality and hash with all three.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zendesk.classic.messaging.Attachment;
import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.MessagingItem;
import zendesk.classic.messaging.ui.MessagingCellFactory;

public class AttachmentCellItem extends MessagingCellItem {

    @NonNull
    public final Attachment attachment;
    @Nullable
    public final MessagingItem.FileQuery.FailureReason failureReason;
    @Nullable
    public final AttachmentSettings settings;

    public AttachmentCellItem(final @NonNull String id, final @NonNull CellAuthor sender, final MessagingItem.Query.Status status,
                       final @Nullable MessagingCellFactory.a_2 action, final @NonNull Attachment attachment,
                       final @Nullable MessagingItem.FileQuery.FailureReason failureReason,
                       final @Nullable AttachmentSettings settings) {
        super(id, sender, status, action);
        this.attachment = attachment;
        this.failureReason = failureReason;
        this.settings = settings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an AttachmentCellItem never equals a subclass instance such
        // as PicassoAttachmentCellItem, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final AttachmentCellItem that = (AttachmentCellItem) o;

        if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null)
            return false;
        // Compared by reference, so two failure reasons match only when they are the same object
        // or both null.
        if (failureReason != that.failureReason) return false;
        return settings != null ? settings.equals(that.settings) : that.settings == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded in with the multiplier 31, and a null field adds 0; for example,
        // with all three null the result is the parent's hash times 31 cubed.
        result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
        result = 31 * result + (failureReason != null ? failureReason.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        return result;
    }
}
