/*
 * Presenter for the profile screen: it forwards email clicks to the router and requests localized
 * strings, handing them to whichever view is bound when the provider calls back.
 */
package com.brilatix.modules.zalrivio.profile.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.zalrivio.profile.contract.ZalriVioProfileContract
import javax.inject.Inject

class ZalriVioProfilePresenter @Inject constructor(
    private val router: ZalriVioProfileContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
): ZalriVioProfileContract.Presenter {
    private var view: ZalriVioProfileContract.View? = null

    override fun onViewCreated() {}

    override fun handleEmailClick() = router.openEmail()

    override fun onViewDestroyed() {}

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract View leaves the field null, so later
        // localization results are dropped.
        this.view = view as? ZalriVioProfileContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys send no request at all.
        keys?.let {
            localizationProvider.getValues(it) { localization -> view?.setLocalization(localization) }
        }
    }
}
