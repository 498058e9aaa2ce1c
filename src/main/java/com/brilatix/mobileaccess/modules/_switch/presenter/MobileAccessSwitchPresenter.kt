/*
 * Presenter whose only job is localization: once the view is created, it asks the strings provider
 * for the view's keys and passes the returned map back to the view.
 */
package com.brilatix.mobileaccess.modules._switch.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import javax.inject.Inject

class MobileAccessSwitchPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : MobileAccessSwitchContract.Presenter {
    private var view: MobileAccessSwitchContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not a MobileAccessSwitchContract.View leaves the field null, so every
        // later view call does nothing.
        this.view = view as? MobileAccessSwitchContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the request, and the callback reads the field when the result arrives, so
        // a result that comes after unbindView is dropped.
        keys?.let {
            localizationProvider.getValues(it) { strings: Map<String, String> ->
                view?.setLocalization(strings)
            }
        }
    }
}
