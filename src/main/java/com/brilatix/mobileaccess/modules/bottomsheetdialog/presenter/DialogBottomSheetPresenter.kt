package com.brilatix.mobileaccess.modules.bottomsheetdialog.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.contract.DialogBottomSheetContract
import javax.inject.Inject

class DialogBottomSheetPresenter @Inject constructor(
    private val localizedStringsProvider: LocalizedStringsProvider
) : DialogBottomSheetContract.Presenter {

    private var view: DialogBottomSheetContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? DialogBottomSheetContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let { localizedStringsProvider.getValues(it) { texts -> view?.setLocalization(texts) } }
    }
}
