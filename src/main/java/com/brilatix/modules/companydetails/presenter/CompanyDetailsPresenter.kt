/*
 * Drives the company details screen. It loads a company from the repository in a coroutine, shows
 * and hides the view's loading state, and passes the result to the view through inMain. Click
 * handlers replace missing company fields with empty strings before handing them to the router.
 * The view is held only between bindView and unbindView, so every view call is null-safe and
 * silently skipped when nothing is bound. Tracking events are built and sent in a coroutine, and
 * failures are only logged.
 */
package com.brilatix.modules.companydetails.presenter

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
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CompanyDetailsPresenter @Inject constructor(
    private val companiesRepository: CompaniesRepository,
    private val router: CompanyDetailsContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), CompanyDetailsContract.Presenter {

    private var view: CompanyDetailsContract.View? = null

    override fun <VT : BaseView> bindView(view: VT) {
        // A view of another type leaves the field null instead of throwing, which disables all
        // view updates.
        this.view = view as? CompanyDetailsContract.View
    }

    override fun handleActionClick(url: String) {
        router.openAction(url)
    }

    override fun handleCompanyMapClick(company: CompanyEntity) {
        // For example, a company with no latitude sends "" as the latitude to the router, while
        // the other fields pass through unchanged.
        val latitude = company.latitude ?: ""
        val longitude = company.longitude ?: ""
        val address = company.address1 ?: ""
        router.openCompanyMap(latitude, longitude, address)
    }

    override fun handleCompanyUrlClick(company: CompanyEntity) {
        val url = company.url ?: ""
        val name = company.name ?: ""
        router.openCompanyUrl(url, name)
    }

    override fun loadCompanyInfo(uuidCompany: String) {
        view?.showLoading()
        launchCoroutine {
            // runCatching keeps a repository exception from escaping the coroutine, and both
            // branches hide the loading indicator shown above.
            runCatching {
                val companyResponse = companiesRepository.getCompanyByUuid(uuidCompany)
                inMain {
                    view?.hideLoading()
                    view?.setCompany(companyResponse)
                }
            }.onFailure {
                Timber.e(it, "Unable to load company by UUID")
                // Like the success path, the view update is moved to the main dispatcher.
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // When no view is bound or the view returns no keys, the value is null and the lookup is
        // skipped.
        if (keys == null) return
        localizationProvider.getValues(keys) { result ->
            view?.setLocalization(result)
        }
    }

    override fun onViewCreated() {
        // Localization is requested here, so bindView must run before onViewCreated, or the keys
        // come back null and nothing is loaded.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.COMPANY)
    }

    override fun onViewDestroyed() {}

    override fun trackEventHelixV2(eventType: TrackEventTypeEntityV2, properties: MerchantDirectoryProperties) {
        launchCoroutine {
            runCatching {
                val eventProperties = TrackEntityPropertiesV2(merchantDirectoryProperties = properties)
                // Every event sent here is typed as an action, with the merchant directory
                // properties wrapped in the properties entity.
                val trackEvent = TrackEntityV2(TrackTypeEntityV2.TYPE_ACTION, eventType, eventProperties)
                trackRepository.sendHelixEventV2(trackEvent)
            }.onFailure {
                Timber.e(it, "Unable to track helix v2 event")
            }
        }
    }

    override fun unbindView() {
        // Clearing the reference lets in-flight loads finish without touching a destroyed view.
        view = null
    }
}
