/*
 * Callback that asks the main fragment to show its no-connection dialog.
 */
package com.brilatix.modules.main.view

class NoConnectionDialogAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() =
        fragment.showDialogForNoConnection()
}
