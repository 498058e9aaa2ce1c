/*
 * Keeps a nullable reference to the dialog view, fetches the view's localized texts and sends
 * retry clicks back to it. bindView must come before onViewCreated, and after unbindView every
 * view call is skipped.
 */
package com.brilatix.core.modules.connectivity.noconnection.presenter

import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import javax.inject.Inject

class NoConnectionDialogPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider): NoConnectionDialogContract.Presenter {
    private var view: NoConnectionDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast fails at runtime if the view does not implement the dialog's view contract.
        this.view = view as NoConnectionDialogContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun handleRetryButtonClick() {
        view?.showLoading()
        view?.handleRetryButtonClick()
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // A null key list fetches nothing; the result reaches the view only if one is still
            // bound when the callback runs.
            localizationProvider.getValues(keys) { result ->
                view?.setLocalization(result)
            }
        }
    }
}
