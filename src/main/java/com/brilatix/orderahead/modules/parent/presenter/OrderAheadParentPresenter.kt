/*
 * Presenter for the parent screen. It holds a nullable reference to the bound view, requests
 * localized strings when the view is created, and forwards vendor clicks to the router. bindView
 * must run before onViewCreated; otherwise no keys are read and nothing is localized. unbindView
 * clears the reference so later callbacks reach no view.
 */
package com.brilatix.orderahead.modules.parent.presenter

import android.content.Context
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.parent.contract.OrderAheadParentContract
import javax.inject.Inject

class OrderAheadParentPresenter @Inject constructor(
    context: Context,
    private val router: OrderAheadParentContract.Router,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val localizationProvider: LocalizedStringsProvider
) : OrderAheadParentContract.Presenter {

    private var view: OrderAheadParentContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not the contract's View type is stored as null, so nothing is localized
        // for it.
        this.view = view as? OrderAheadParentContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the request entirely; an empty list is still passed on to the provider.
        keys?.let {
            // The view field is read when the reply arrives, so a reply after unbindView is
            // dropped.
            localizationProvider.getValues(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun handleVendorClick(companyEntity: CompanyEntity, isDelivery: Boolean) {
        router.openMainMenu(companyEntity, isDelivery)
    }
}
