/*
 * Drives the connectivity warning dialog by holding the bound view, asking it for localization
 * keys once created, fetching their texts through the provider's callback and pushing them back,
 * and forwarding the OK click to the router. bindView must precede onViewCreated, otherwise the
 * null view yields no keys and nothing loads.
 */
package com.brilatix.core.modules.connectivity.warning.presenter

import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import javax.inject.Inject

class ConnectivityWarningDialogPresenter @Inject constructor(
    private val router: ConnectivityWarningDialogContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : ConnectivityWarningDialogContract.Presenter {

    private var view: ConnectivityWarningDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The unchecked cast throws ClassCastException if a view not implementing this contract is
        // bound.
        this.view = view as ConnectivityWarningDialogContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // Do nothing
    }

    override fun unbindView() {
        view = null
    }

    override fun handleOkButtonClick() {
        router.finish()
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let { localizationKeys ->
            localizationProvider.getValues(
                localizationKeys
            ) {
                // If the view was unbound before this callback runs, the texts are dropped.
                view?.setLocalization(it)
            }
        }
    }
}
