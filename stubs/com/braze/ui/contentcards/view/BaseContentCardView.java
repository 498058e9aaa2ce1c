// Stand-in for the Braze Android SDK's content card view (com.braze:android-sdk-ui), which no
// registry serves. a(...) is the card's click handler as the SDK's build names it: the card logs
// the click and its link opens.
package com.braze.ui.contentcards.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.appboy.models.cards.Card;
import com.appboy.ui.actions.UriAction;

public abstract class BaseContentCardView<T extends Card> extends FrameLayout {

    public BaseContentCardView(Context context) {
        super(context);
    }

    public static void a(BaseContentCardView<Card> cardView, Card card, UriAction action, View view) {
        card.logClick();
        if (action != null) {
            action.execute(cardView.getContext());
        }
    }
}
