/*
 * Holds a nullable reference to the bound view. Once the view is created, it asks the view for
 * localization keys and passes the provider's texts back to it. bindView must run before
 * onViewCreated, or no keys are requested.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.confirmationbottomsheet.v1.contract.ConfirmationBottomSheetV1Contract
import javax.inject.Inject

class ConfirmationBottomSheetV1Presenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : ConfirmationBottomSheetV1Contract.Presenter {

    private var view: ConfirmationBottomSheetV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement this contract is stored as null, so later calls do
        // nothing.
        this.view = view as? ConfirmationBottomSheetV1Contract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the provider entirely. The callback reads view again when it runs, so
        // texts that arrive after unbindView are dropped.
        keys?.let {
            localizationProvider.getValues(it) { texts ->
                view?.setLocalization(texts)
            }
        }
    }

    override fun onViewDestroyed() {

        //stub
    }
}
