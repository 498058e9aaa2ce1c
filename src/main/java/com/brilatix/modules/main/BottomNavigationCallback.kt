package com.brilatix.modules.main

/**
 * Implemented by the main screen so a tab can show or hide the notifications badge.
 */
interface BottomNavigationCallback {
    fun manageNotificationIconBadge(isVisible: Boolean)
}
