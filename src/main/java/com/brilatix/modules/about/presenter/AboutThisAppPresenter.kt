/*
 * Sits between the about view and the router: on view creation it requests localized texts for the
 * view's keys and hands them back to the view through a callback. On each web link click it first
 * looks up the localized button title, then asks the router to open the page with it. The view
 * reference is nullable and cleared in unbindView, so callbacks that arrive after unbinding are
 * dropped.
 */
package com.brilatix.modules.about.presenter

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.about.contract.AboutThisAppContract
import javax.inject.Inject

class AboutThisAppPresenter @Inject constructor(
    private val router: AboutThisAppContract.Router,
    private val localizationProvider: LocalizedStringsProvider
): BasePresenter, AboutThisAppContract.Presenter {

    var view: AboutThisAppContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement this contract leaves the field null, so every later view
        // call does nothing.
        this.view = view as? AboutThisAppContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let { localizationProvider.getValues(it) { texts -> view?.setLocalization(texts) } }
    }

    override fun handleTermsOfServiceClick() {
        // The router call waits for the title; the key is the same string the fragment uses for
        // this button, so the page title matches the button label.
        localizationProvider.getValue(SETTINGS_TERMS_OF_SERVICE) { buttonTitle ->
            router.openTermsOfService(termsOfServiceUrl, buttonTitle)
        }
    }

    override fun handlePrivacyPolicyClick() {
        localizationProvider.getValue(SETTINGS_PRIVACY_POLICY) { buttonTitle ->
            router.openPrivacyPolicy(privacyPolicyUrl, buttonTitle)
        }
    }

    override fun handleOpenSourceAttributionClick() {
        router.openOpenSourceAttribution()
    }
    
    companion object {
        private const val termsOfServiceUrl = "https://www.company.example/end-user-license-agreement/"
        private const val privacyPolicyUrl = "https://www.company.example/privacy-policy/"
        private const val SETTINGS_TERMS_OF_SERVICE = "settings_Terms_Of_Service"
        private const val SETTINGS_PRIVACY_POLICY = "settings_Privacy_Policy"
    }

}
