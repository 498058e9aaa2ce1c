/*
 * Starts a scan and loads saved or newly set-up STID cards when any exist; otherwise it returns to
 * onboarding and logs an error.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

class StidCardsSetupAction(
    private val manager: StidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: List<Any>,
) {

    fun execute() {
        val hasCards = cards.isNotEmpty() || manager.isCardSaved()
        if (hasCards) {
            manager.macManager.startScan()

            // A saved card wins over the passed list, and setupCards only sees cards converted
            // using a boolean preference flag.
            if (manager.isCardSaved()) {
                manager.getCachedCards(view)
            } else {
                manager.setupCards(view, manager.getStidCards(cards, manager.sharedPreferences.getBoolean("GECINA_APP", false)))
            }
        } else {
            view?.showOnBoardingScreen()
            manager.logEvent("There was an error getting your mobile keys.")
        }
    }
}
