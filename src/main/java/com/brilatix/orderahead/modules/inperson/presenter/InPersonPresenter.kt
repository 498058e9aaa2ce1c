/*
 * Provides the in-person screen's presenter by reusing InPersonBaseCompaniesListPresenter for the
 * shared company-list behaviour. Dagger builds it through the @Inject constructor and passes the
 * analytics listener, repository, strings provider, coroutine scope and dispatchers straight to
 * the base class. This subclass adds only a fixed company type and a view-destroyed hook.
 */
package com.brilatix.orderahead.modules.inperson.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.modules.common.inpersoncompanies.presenter.InPersonBaseCompaniesListPresenter
import com.brilatix.orderahead.modules.inperson.contract.InPersonContract
import com.brilatix.orderahead.services.OrderAheadRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class InPersonPresenter @Inject constructor(
    private val router: InPersonContract.Router,
    embraceEventsListener: EmbraceEventsListener,
    orderAheadRepository: OrderAheadRepository,
    localizedStringsProvider: LocalizedStringsProvider,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : InPersonBaseCompaniesListPresenter<InPersonContract.View>(
    embraceEventsListener,
    orderAheadRepository,
    localizedStringsProvider,
    defaultCoroutinesScope,
    defaultDispatchersProvider
),
    InPersonContract.Presenter {

    /**
     * Overrides the base class's companyType, and the getter returns IN_PERSON on every read.
     */
    override val companyType: CompanyType
        get() = CompanyType.IN_PERSON

    override fun onViewDestroyed() {

    }
}
