/*
 * Shows a paged list of companies of the type a subclass picks in getCompanyType. Loading runs the
 * repository call on the IO dispatcher, then returns to the main dispatcher to update the view and
 * store the next-page link. loadNextPageCompanies follows that link while a flag blocks
 * overlapping requests. bindView must come before onViewCreated, which starts the first load and
 * the localization lookup. After unbindView, late results are dropped by the null-safe view calls.
 */
package com.brilatix.orderahead.modules.common.companies.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.modules.common.companies.contract.BaseCompaniesListContract
import com.brilatix.orderahead.services.OrderAheadRepository
import kotlinx.coroutines.CoroutineScope

@SuppressLint("CheckResult")
abstract class BaseCompaniesListPresenter <View: BaseCompaniesListContract.View> constructor(
    private val embraceEventsListener: EmbraceEventsListener,
    private val orderAheadRepository: OrderAheadRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : BaseCompaniesListContract.Presenter {

    var view: View? = null
    private var nextPageUrl: String? = null
    private var isLoadingNextPage = false

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of the wrong type casts to null, so every later view call is skipped.
        this.view = view as? View
    }

    abstract fun getCompanyType():CompanyType

    override fun loadCompanies() {
        view?.showLoading()
        defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
            try {
                val companyItems = orderAheadRepository.getCompanies(companyType = getCompanyType())
                coInMain(mainDispatcher = defaultDispatchersProvider.main) {
                    // If the companies list is null or empty, the view shows the empty state, but
                    // the paging link is still stored.
                    if (companyItems.companies.isNullOrEmpty()) {
                        view?.handleEmptyCompaniesList()
                    } else {
                        view?.setCompanies(companyItems.companies)
                    }
                    // Each first-page load replaces the link; a missing paging block disables
                    // further paging.
                    nextPageUrl = companyItems.paging?.next
                    view?.hideLoading()
                }
            } catch (throwable: Throwable) {
                // On failure nextPageUrl keeps its old value.
                coInMain(mainDispatcher = defaultDispatchersProvider.main) {
                    view?.hideLoading()
                    embraceEventsListener.sendError(throwable, "Get vendors failure")
                }
            }
        }
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys request nothing.
        localizationKeys?.let { keys ->

            localizationProvider.getValues(keys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun loadNextPageCompanies() {
        // The flag is set before the launch, so a repeat call made before the request finishes is
        // ignored.
        if (!nextPageUrl.isNullOrBlank() && !isLoadingNextPage) {
            isLoadingNextPage = true
            view?.showLoading()
            defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
                try {
                    // The link must already hold a query string, since "&" is appended; for
                    // example "companies?page=2" with typeName "x" becomes
                    // "api/companies?page=2&order_type=x".
                    val response = orderAheadRepository.getNextPageCompanies("api/${nextPageUrl}&order_type=${getCompanyType().typeName}")
                    coInMain(mainDispatcher = defaultDispatchersProvider.main) {
                        if (response != null && response.companies != null) {
                            view?.setCompanies(response.companies)
                        }
                        // A null response clears the link, so paging stops.
                        nextPageUrl =
                            response?.paging?.next
                        isLoadingNextPage = false
                        view?.hideLoading()
                    }
                } catch (throwable: Throwable) {
                    coInMain(mainDispatcher = defaultDispatchersProvider.main) {
                        embraceEventsListener.sendError(throwable, "Get vendors next page failure")
                        // Resetting the flag on failure lets a later call retry the same link.
                        isLoadingNextPage = false
                        view?.hideLoading()
                    }
                }
            }
        }
    }

    override fun onViewCreated() {
        loadCompanies()
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun unbindView() {
        // The scope is not cancelled here; running requests finish, but their results never reach
        // a view.
        view = null
    }
}
