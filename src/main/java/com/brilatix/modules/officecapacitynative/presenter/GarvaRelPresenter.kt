/*
 * Presenter for an office attendance screen that binds a view, forwards clicks to the router and
 * loads one day's office data. loadData gets the default building and the first finished user
 * info, then builds a request with the date formatted as yyyy-MM-dd. It then fetches the office
 * metadata and hands the request, metadata and date to GarvaRelLoader in a separate coroutine. The
 * view is nullable and every UI call goes through view?, so work that finishes after unbindView
 * changes nothing on screen.
 */
package com.brilatix.modules.officecapacitynative.presenter

import app.garvarel.GarvaRelLoader
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.GarvaRelRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class GarvaRelPresenter @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    internal val garvaRelRepository: GarvaRelRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val router: GarvaRelRouter,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository,
), GarvaRelContract.Presenter {

    companion object {
        const val ATTENDANCE_AGREEMENT_TYPE_POLICY = "policy"
    }

    /**
     * Internal, so code in the same module, such as the loader that receives this presenter, can
     * reach it.
     */
    internal var view: GarvaRelContract.View? = null
    /**
     * Holds the current time until loadData first runs, and handleCreateClick passes it to the
     * router.
     */
    private var selectedDate: Date = Date()

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves this null, so every later view call
        // is skipped.
        this.view = view as? GarvaRelContract.View
    }

    override fun handleCreateClick(toolbarTitle: String?) {
        router.goToCreateRequest(toolbarTitle = toolbarTitle, date = selectedDate)
    }

    override fun handlePolicyDetailsClick(policyDetails: OfficeAgreementPolicyEntity) {
        router.openPolicyDetails(policyDetails)
    }

    override fun handleUrlClick(url: String, title: String?) {
        router.openUrl(url, title)
    }

    override fun loadData(date: Date) {
        view?.showLoading()
        // Stored before the coroutine starts, so a create click made during loading already uses
        // the new date.
        selectedDate = date
        launchCoroutine {
            try {
                val requestEntity: GetOfficeRequestEntity
                // A failure here or while reading user info goes to the outer catch, which only
                // hides the loading state.
                val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()
                // Waits for the first user info that has finished loading
                val userInfo = userInfoRepository.loadUserInfo().firstOrNull {
                    it.data != null && it.status != Status.LOADING
                }

                // If the flow ends with no matching item, userInfo is null and both uuids are sent
                // as null. Locale.US keeps the formatted digits ASCII whatever the device locale
                // is.
                requestEntity = GetOfficeRequestEntity(
                    companyUuid = userInfo?.data?.companyUuid,
                    buildingUuid = defaultBuilding.uuid,
                    date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date),
                    userUuid = userInfo?.data?.uuid
                )

                // Any failure in the metadata call or in loadRequestsData leads to the
                // company-not-associated dialog, whatever the cause.
                try {
                    val requestEntities = garvaRelRepository.getOfficeRequestsMetadata(requestEntity)
                    loadRequestsData(requestEntity, requestEntities, date)
                } catch (e: Throwable) {
                    Timber.e(e, "Can't office requests metadata")
                    inMain {
                        view?.hideLoading()
                        view?.showCompanyNotAssociatedDialog()
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "Can't load user info")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    private fun loadRequestsData(
        requestEntity: GetOfficeRequestEntity,
        metadata: OfficeMetadataEntity,
        date: Date
    ) {
        // Requests, priorities, approval statuses and the policy agreement load together.
        launchCoroutine { GarvaRelLoader(this@GarvaRelPresenter, requestEntity, metadata, date).load(this) }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup, and the returned strings reach the view only if it is still
        // bound.
        keys?.let {
            localizationProvider.getValues(it) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

    override fun onViewCreated() {
        // Localization is requested before the screen-load tracking event is recorded.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(screen = TrackScreensV2.OFFICE_ATTENDANCE)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        // Coroutines that are still pending keep running, but their view? calls become no-ops.
        view = null
    }
}
