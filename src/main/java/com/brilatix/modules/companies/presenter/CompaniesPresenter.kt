/*
 * Shows a paged list of companies for the default building, passes each loaded page to the bound
 * view and opens a chosen company through the router. The view is held only between bindView and
 * unbindView, and every call on it is null-safe, so results that arrive after unbinding are
 * dropped. loadData resolves the default building, collects the repository's flow of results and
 * switches to the main thread for each one. A specific exception from the repository ends paging
 * for the rest of the presenter's life. Screen views and action events are reported through the
 * tracking repository.
 */
package com.brilatix.modules.companies.presenter

import android.content.SharedPreferences
import android.view.View
import com.brilatix.app.data.companies.repositories.BaseCompaniesRepositoryImpl
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CompaniesPresenter
@Inject constructor(
        private val router: CompaniesContract.Router,
        private val companiesRepository: CompaniesRepository,
        private val buildingsPublicRepository: BuildingsPublicRepository,
        private val sharedPreferences: SharedPreferences,
        private val localizationProvider: LocalizedStringsProvider,
        private val trackRepository: TrackRepository,
        @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), CompaniesContract.Presenter {

    private var view: CompaniesContract.View? = null

    // Starts true and is only ever set to false, never back to true. After the repository signals
    // that all entities are loaded, later loadData calls do nothing, not even show loading.
    private var canLoadMore = true

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // With the safe cast, a view of another type binds as null, and all later view updates are
        // skipped.
        this.view = view as? CompaniesContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun handleItemClick(
        item: CompanyEntity,
        sharedElements: Map<View, String>,
        priorPageViewUuid: String?
    ) {
        // The second argument is always null here. The flag is read from shared preferences on
        // every click and is false when the key is unset.
        router.openNativeItem(
            item, null,
            sharedElements,
            sharedPreferences.getBoolean("merchant-directory-enhancements", false),
            priorPageViewUuid
        )
    }

    override fun loadData(page: Int, filteredTypes: String?) {
        if (canLoadMore) {
            view?.showLoading()
            launchCoroutine {
                kotlin.runCatching {
                    val buildingEntity = buildingsPublicRepository.getDefaultBuilding()
                    // A building with no uuid is queried with an empty string rather than aborting
                    // the load.
                    companiesRepository.loadCompanies(buildingEntity.uuid ?: "", page, filteredTypes)
                        .collect { companiesResource ->
                            inMain {
                                // For each emission: data present with SUCCESS sets the list and
                                // hides loading. Data present with any other status changes
                                // nothing, so loading stays visible. Null data only hides loading.
                                companiesResource.data?.let { companiesList ->
                                    if (companiesResource.status == Status.SUCCESS) {
                                        view?.setCompanies(companiesList)
                                        view?.hideLoading()
                                    }
                                } ?: view?.hideLoading()
                            }
                        }
                }.onFailure {
                    // Any failure hides loading and clears the list on the main thread, whatever
                    // its cause.
                    inMain {
                        view?.hideLoading()
                        view?.setCompanies(emptyList())
                    }

                    // This exception marks the end of the data, not an error, so it stops paging
                    // and is not logged.
                    if (it is BaseCompaniesRepositoryImpl.CompaniesAllEntitiesException) canLoadMore = false
                    else Timber.e(it, "Unable to load companies")
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the request. The callback updates whichever view is bound when it fires.
        keys?.let { localizationKeys ->
            localizationProvider.getValues(localizationKeys) { localizedValues -> view?.setLocalization(localizedValues) }
        }
    }

    override fun onViewCreated() {
        // With no view bound the keys are null, so localization is skipped but the screen is still
        // tracked.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.COMPANY_DIRECTORY)
    }

    override fun onViewDestroyed() {}

    override fun trackEventHelixV2(
        eventType: TrackEventTypeEntityV2,
        properties: MerchantDirectoryProperties
    ) {
        launchCoroutine {
            kotlin.runCatching {
                trackRepository.sendHelixEventV2(
                    TrackEntityV2(
                        type = TrackTypeEntityV2.TYPE_ACTION,
                        eventType = eventType,
                        properties = TrackEntityPropertiesV2(
                            merchantDirectoryProperties = properties
                        )
                    )
                )
            }.onFailure {
                // Tracking failures are logged and swallowed, so they never reach the view.
                Timber.e(it, "Unable to track event")
            }
        }
    }
}
