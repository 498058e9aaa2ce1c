/*
 * Action that shows the retry variant of the no-connection dialog; its callback calls loadContent
 * again with the same uuid and refresh flag.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

class ShowNoConnectionDialogAction(private val presenter: UniversalArticleViewPresenter,
                                   private val uuid: String,
                                   private val refresh: Boolean) {
    suspend operator fun invoke() {
        with(presenter) {
            view?.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY) { loadContent(uuid, refresh) }
        }
    }
}
