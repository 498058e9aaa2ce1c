/*
 * Requests active Openpath credentials for the view and card list, then calls logError tagged
 * "Openpath" with null.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

class OpenpathCredentialsLoader(
    private val manager: OpenpathManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: MutableList<CardEntity>,
) {

    fun load() {
        manager.getActiveCredentials(view, cards)
        manager.logError("Openpath", null)
    }
}
