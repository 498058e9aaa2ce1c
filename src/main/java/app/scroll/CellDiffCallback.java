/*
 * Tells the list diff when two cells are the same item, judged by id, and when their content is
 * unchanged, judged by id and data.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import zendesk.classic.messaging.ui.MessagingCellFactory;

public final class CellDiffCallback extends DiffUtil.ItemCallback<CellModel> {

    @Override
    public boolean areItemsTheSame(@NonNull final CellModel oldItem, @NonNull final CellModel newItem) {
        // An old cell whose id equals MessagingCellFactory.h is never treated as the same item, so
        // each update removes it and inserts a new one.
        if (!oldItem.id.equals(MessagingCellFactory.h)) {
            return oldItem.id.equals(newItem.id);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull final CellModel oldItem, @NonNull final CellModel newItem) {
        return oldItem.id.equals(newItem.id) &&
                newItem.data.equals(oldItem.data);
    }
}
