/*
 * Decides what follows a failed promoted article load: a connection error shows a retry dialog
 * whose action repeats the click with the same entity and shared elements, while any other error
 * is logged and the article is opened anyway.
 */
package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.entities.homecontent.CategoryInfoEntity
import timber.log.Timber

class HandlePromotedArticleErrorCoroutine(
    private val error: Throwable,
    private val presenter: HomePresenter,
    private val entity: CategoryInfoEntity,
    private val sharedElements: Map<View, String>
) {

    operator fun invoke() {
        if (error.isNoConnectionError()) {
            presenter.view?.showNoConnectionDialog(
                NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                null,
                OpenPromotedArticleAction(presenter, entity, sharedElements)
            )
        } else {
            Timber.e(error)
            // Any no-connection dialog still showing is closed before the router navigates.
            presenter.view?.hideNoConnectionDialog()
            presenter.router.openPromotedArticle(entity, sharedElements)
        }
    }
}
