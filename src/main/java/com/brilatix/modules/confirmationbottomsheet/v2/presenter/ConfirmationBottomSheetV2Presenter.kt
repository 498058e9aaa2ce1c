/*
 * Presenter that, once a view is bound and onViewCreated runs, asks that view for localization
 * keys. It then delivers the strings fetched for those keys back through setLocalization.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.confirmationbottomsheet.v2.contract.ConfirmationBottomSheetV2Contract
import javax.inject.Inject

class ConfirmationBottomSheetV2Presenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) :
    ConfirmationBottomSheetV2Contract.Presenter {

    private var view: ConfirmationBottomSheetV2Contract.View? = null

    /**
     * Null keys skip the lookup entirely. The callback reaches the view only if it is still bound
     * when the provider answers.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.getValues(keys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun <T : BaseView> bindView(view: T) {
        // A view that does not implement the contract's View is stored as null, so later calls on
        // it do nothing.
        this.view = view as? ConfirmationBottomSheetV2Contract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }
}
