/*
 * Lets any caller holding a plain () -> Unit show the fragment's no-connection dialog.
 */
package com.brilatix.modules.main.view

class ShowNoConnectionDialog(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showDialogForNoConnection()
    }
}
