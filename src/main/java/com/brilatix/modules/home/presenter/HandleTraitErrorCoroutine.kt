/*
 * Handles a failed trait load: loading is hidden first, then a connection error with
 * checkConnection set shows a retry dialog that repeats the module click, and anything else is
 * logged and the item handled as if it had loaded.
 */
package com.brilatix.modules.home.presenter

import android.os.Bundle
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.entities.trait.TraitEntity
import timber.log.Timber

class HandleTraitErrorCoroutine(
    private val presenter: HomePresenter,
    private val checkConnection: Boolean,
    private val error: Throwable,
    private val entity: TraitEntity,
    private val bundle: Bundle?
) {

    operator fun invoke() {
        presenter.view?.hideLoading()
        // When checkConnection is false, even a connection error takes the else branch.
        if (checkConnection && error.isNoConnectionError()) {
            presenter.view?.showNoConnectionDialog(
                NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                null,
                HandleModuleClickAction(presenter, entity, bundle, checkConnection)
            )
        } else {
            Timber.e(error)
            presenter.view?.hideNoConnectionDialog()
            presenter.handleItem(entity, bundle, checkConnection)
        }
    }
}
