/*
 * Receives the option a user taps in the response options list.
 */
package app.scroll;

import zendesk.classic.messaging.MessagingItem;

public interface OptionSelectListener {

    void onOptionSelected(final MessagingItem.Option option);
}
