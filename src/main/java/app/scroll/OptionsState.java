/*
 * Groups the options to show, an optional selection listener and the host author into one object
 * with final fields; the listener arrives typed as an OptionSelectCallback.
 */
package app.scroll;

import androidx.annotation.Nullable;

import java.util.List;

import zendesk.classic.messaging.MessagingItem;

public final class OptionsState {

    public final List<MessagingItem.Option> options;
    @Nullable
    public final OptionSelectListener listener;
    public final CellAuthor host;

    public OptionsState(final List<MessagingItem.Option> options, final @Nullable OptionSelectCallback listener,
                 CellAuthor host) {
        this.options = options;
        this.listener = listener;
        this.host = host;
    }
}
