// Stand-in for the Braze Android SDK's content card (com.braze:android-sdk-ui), which no registry
// serves. A content card is a message Braze's servers push to the app; here it only remembers that
// it was clicked, which the real card reports to Braze.
package com.appboy.models.cards;

public class Card {

    private boolean clicked;

    public boolean logClick() {
        clicked = true;
        return true;
    }
}
