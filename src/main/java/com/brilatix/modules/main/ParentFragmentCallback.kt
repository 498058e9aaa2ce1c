/*
 * Calls to a parent fragment: refresh the default building and toggle the drawer hamburger button.
 */
package com.brilatix.modules.main

interface ParentFragmentCallback {
    fun updateDefaultBuilding()
    fun enableDrawerHamburgerButton(enable: Boolean)
}
