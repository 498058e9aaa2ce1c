/*
 * Presenter for the pick-up companies list that reuses the shared list logic of
 * BaseCompaniesListPresenter, passing the analytics listener, repository, localized strings,
 * coroutine scope and dispatchers straight to it. Its own code reports CompanyType.PICK_UP as the
 * company type and does no work when the view is destroyed. The router is kept as a field, but no
 * method in this class calls it.
 */
package com.brilatix.orderahead.modules.pickup.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.modules.common.companies.presenter.BaseCompaniesListPresenter
import com.brilatix.orderahead.modules.pickup.contract.PickUpContract
import com.brilatix.orderahead.services.OrderAheadRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class PickUpPresenter @Inject constructor(
    private val router: PickUpContract.Router,
    embraceEventsListener: EmbraceEventsListener,
    orderAheadRepository: OrderAheadRepository,
    localizationProvider: LocalizedStringsProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : BaseCompaniesListPresenter<PickUpContract.View>(
    embraceEventsListener, orderAheadRepository,
    localizationProvider, defaultCoroutinesScope, defaultDispatchersProvider
), PickUpContract.Presenter {

    /**
     * Tells the base class which kind of company this list is for.
     */
    override fun getCompanyType(): CompanyType {
        return CompanyType.PICK_UP
    }

    override fun onViewDestroyed() {
        // no-op
    }
}
