/*
 * Presenter for the verify-account screen. It holds the view between bindView and unbindView and
 * forwards Next clicks, with the email, to the router. When the view is created, it fetches
 * localized strings for the keys the view lists and pushes them back to that view.
 */
package com.brilatix.modules.forgotpassword.verify.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import javax.inject.Inject

class ForgotPasswordVerifyAccountPresenter @Inject constructor(
    private val router: ForgotPasswordVerifyAccountContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : ForgotPasswordVerifyAccountContract.Presenter {
    private var view: ForgotPasswordVerifyAccountContract.View? = null
    /**
     * The cast requires the bound view to implement the contract View; any other BaseView throws
     * ClassCastException here.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as ForgotPasswordVerifyAccountContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun handleNextClick(email: String) {
        router.navigateToEnterCode(email)
    }

    override fun onViewCreated() {
        // If no view is bound yet, the keys are null and nothing is requested.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
                // The callback reads view when it runs, so strings delivered after unbindView are
                // dropped.
                localizationProvider.getValues(it) { strings: Map<String, String> -> view?.setLocalization(strings) }
        }
    }
}
