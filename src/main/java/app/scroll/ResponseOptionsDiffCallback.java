/*
 * Diffs response options by equals for both identity and content, so an option that stops being
 * equal to its old version is treated as removed and reinserted, never as an updated row.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import zendesk.classic.messaging.MessagingItem;

public final class ResponseOptionsDiffCallback extends DiffUtil.ItemCallback<MessagingItem.Option> {

    @Override
    public boolean areItemsTheSame(@NonNull final MessagingItem.Option first,
                                   @NonNull final MessagingItem.Option secondItem) {
        return first.equals(secondItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull final MessagingItem.Option first,
                                      @NonNull final MessagingItem.Option second) {
        return first.equals(second);
    }
}
