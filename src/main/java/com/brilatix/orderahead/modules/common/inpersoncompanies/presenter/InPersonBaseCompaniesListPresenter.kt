/*
 * Fetches one company type's list from the repository on the io dispatcher and hands the result to
 * the bound view on the main dispatcher, with a loading indicator around each request. Each
 * successful response stores the paging link in nextPageUrl. loadNextPageCompanies reads that link
 * to fetch the next page, and a flag stops a second page request from starting while one is in
 * flight. bindView must run before onViewCreated, and after unbindView every view call becomes a
 * no-op.
 */
package com.brilatix.orderahead.modules.common.inpersoncompanies.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.modules.common.inpersoncompanies.contract.InPersonBaseCompaniesListContract
import com.brilatix.orderahead.services.OrderAheadRepository
import kotlinx.coroutines.CoroutineScope

@SuppressLint("CheckResult")
abstract class InPersonBaseCompaniesListPresenter<View : InPersonBaseCompaniesListContract.View>(
    val embraceEventsListener: EmbraceEventsListener,
    val orderAheadRepository: OrderAheadRepository,
    val localizationProvider: LocalizedStringsProvider,
    val defaultCoroutinesScope: CoroutineScope,
    val defaultDispatchersProvider: DispatchersProvider
) : InPersonBaseCompaniesListContract.Presenter {

    /**
     * Every access uses ?., so responses that arrive after unbindView are dropped.
     */
    var view: View? = null
    /**
     * Null or blank means there is no further page, which disables loadNextPageCompanies.
     */
    protected var nextPageUrl: String? = null
    /**
     * Only written inside main-dispatcher blocks, and reset on both success and failure so paging
     * can resume.
     */
    private var isLoadingNextPage = false

    /**
     * Sent with the first request and appended as order_type to every next-page URL.
     */
    abstract val companyType: CompanyType

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of the wrong type casts to null, leaving the presenter with no view.
        this.view = view as? View
    }

    override fun loadCompanies() {
        view?.showLoading()
        defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
            try {
                val companiesResponse = orderAheadRepository.getCompanies(companyType)
                coInMain(defaultDispatchersProvider.main) {
                    if (companiesResponse.companies.isNullOrEmpty()) {
                        view?.handleEmptyCompaniesList()
                    } else {
                        view?.setCompanies(companiesResponse.companies)
                    }

                    // A missing paging block sets this to null, so scrolling triggers no more
                    // loads.
                    nextPageUrl = companiesResponse.paging?.next
                    view?.hideLoading()
                }
            } catch (throwable: Throwable) {
                // On failure nextPageUrl keeps its previous value.
                coInMain(defaultDispatchersProvider.main) {
                    embraceEventsListener.sendError(throwable, "Get vendors failure")
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(keys) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
        }
    }

    override fun loadNextPageCompanies() {
        if (!nextPageUrl.isNullOrBlank() && !isLoadingNextPage) {
            isLoadingNextPage = true
            view?.showLoading()
            defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
                try {
                    // With next = "companies?page=2" and typeName "x", the request is
                    // "api/companies?page=2&order_type=x"; the & assumes next already has a query
                    // string.
                    val companiesResponse =
                        orderAheadRepository.getNextPageCompanies(
                            "api/$nextPageUrl&order_type=${companyType.typeName}"
                        )
                    coInMain(defaultDispatchersProvider.main) {
                        // A page with null companies leaves the shown list untouched but still
                        // advances nextPageUrl.
                        companiesResponse?.companies?.let {
                            view?.setCompanies(it)
                        }
                        nextPageUrl = companiesResponse.paging?.next
                        isLoadingNextPage = false
                        view?.hideLoading()
                    }
                } catch (throwable: Throwable) {
                    coInMain(defaultDispatchersProvider.main) {
                        embraceEventsListener.sendError(throwable, "Get vendors next page failure")
                        isLoadingNextPage = false
                        view?.hideLoading()
                    }
                }
            }
        }
    }

    override fun onViewCreated() {
        // Companies are requested before localization.
        loadCompanies()
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun unbindView() {
        view = null
    }
}
