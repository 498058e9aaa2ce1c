/*
 * Action that shows the missing-building variant of the missing-credentials dialog; it does
 * nothing if no view is attached.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment

class ShowMissingCredentialsDialogAction(private val presenter: UniversalArticleViewPresenter) {
    suspend operator fun invoke() {
        with(presenter) {
            view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
        }
    }

}
