package com.brilatix.mobileaccess.modules.dallanex.card.view

/**
 * Action tags the Dallanex card screen tells apart: a card list row reports its tag as the first
 * argument of its click, and the location banner's tag (set in fragment_dallanex_card.xml) is read
 * when it is clicked.
 */
object CommonActions {
    const val ADD_ACCOUNT_TAG = "add_account"
    const val DISMISS_TAG = "dismiss"
    const val SETTINGS_ACTION_TAG = "settings_action"
}
