/*
 * Connects the dialog view to the router. Once a view is bound, it asks that view for its
 * localization keys, fetches their texts and passes them back, and it forwards back navigation to
 * the router.
 */
package com.brilatix.modules.nopermissions.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import javax.inject.Inject

class MissingCredentialsDialogPresenter @Inject constructor(
    val router: MissingCredentialsDialogContract.Router,
    val localizationProvider: LocalizedStringsProvider,
) : MissingCredentialsDialogContract.Presenter {
    private var view: MissingCredentialsDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Throws ClassCastException if the view does not implement the dialog contract.
        this.view = view as MissingCredentialsDialogContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {

    }

    override fun goBack() {
        router.goBack()
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the current view, so texts that arrive after unbindView are
            // dropped.
            localizationProvider.getValues(keys) { localization -> view?.setLocalization(localization) }
        }

    }
}
