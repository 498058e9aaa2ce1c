/*
 * Builds and sends an office request from form input, after first filling the form with localized
 * strings, office priorities and the company's agreements. When the view is created, localized
 * strings are fetched for the view's keys, and their callback then calls loadData. Submitting
 * combines the form values with the user's company uuid and the default building uuid. Repository
 * calls run in coroutines started through CommonPresenter, and each view update goes back through
 * inMain. The view sits in a nullable field, so results that arrive after unbindView are dropped.
 */
package com.brilatix.modules.officecapacitynative.create.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.GarvaRelRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import timber.log.Timber

class GarvaRelCreatePresenter @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val garvaRelRepository: GarvaRelRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val router: GarvaRelCreateRouter,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    GarvaRelCreateContract.Presenter {

    private var view: GarvaRelCreateContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract's View leaves the field null instead of
        // throwing, so every later view call does nothing.
        this.view = view as? GarvaRelCreateContract.View
    }

    override fun handlePolicyDetailsClick(policyDetails: OfficeAgreementPolicyEntity) {
        router.openPolicyDetails(policyDetails)
    }

    override fun handleSubmitClick(
        department: String?,
        dateRequested: String?,
        arrivalTime: String?,
        priorityId: Int?,
        reason: String?,
        agreements: List<String>?
    ) {
        view?.showLoading()
        launchCoroutine {
            try {
                // The default building and the user info are fetched at the same time; for user
                // info, only the first emission that has data and is not loading counts.
                val buildingDeferred = asyncCoroutine {
                    buildingsPublicRepository.getDefaultBuilding()
                }
                val userInfoDeferred = asyncCoroutine {
                    userInfoRepository.loadUserInfo().first { it.data != null && it.status != Status.LOADING }
                }

                // Awaiting rethrows a failure from either async block into the catch below, so
                // nothing is sent. A null companyUuid is passed into the request body as it is.
                val companyUuid = userInfoDeferred.await().data?.companyUuid
                val buildingUuid = buildingDeferred.await().uuid

                garvaRelRepository.addOfficeRequest(
                    AddOfficeRequestBodyEntity(
                        companyUuid,
                        buildingUuid,
                        department,
                        dateRequested,
                        arrivalTime,
                        priorityId,
                        reason,
                        agreements
                    )
                )

                // The success dialog appears only if addOfficeRequest returned without throwing.
                inMain {
                    view?.hideLoading()
                    view?.showSuccessfulDialog()
                }
            } catch (throwable: Throwable) {
                // The error is only logged and the loading indicator hidden; the view is not told
                // that the submit failed.
                Timber.e(throwable, "Unable to handle submit click")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleUrlClick(url: String, title: String?) {
        router.openUrl(url, title)
    }

    override fun loadData() {
        view?.showLoading()
        launchCoroutine {
            try {
                // Emissions still loading or without data are skipped (the flow starts with a
                // loading one); each other emission loads priorities and agreements again and
                // calls setData again.
                userInfoRepository.loadUserInfo()
                    .filter { it.data != null && it.status != Status.LOADING }
                    .collect {
                        // Priorities and agreements are fetched in parallel for each user info
                        // emission that passes the filter.
                        val prioritiesDeferred = asyncCoroutine {
                            garvaRelRepository.getOfficePriorities()
                        }
                        val agreementsDeferred = asyncCoroutine {
                            // The filter guarantees data is non-null, but companyUuid can still be
                            // null, in which case an empty string is sent.
                            garvaRelRepository.getOfficeAgreements(it.data?.companyUuid.orEmpty())
                        }

                        val priorities = prioritiesDeferred.await()
                        val agreements = agreementsDeferred.await()

                        inMain {
                            view?.setData(priorities.toMutableList(), agreements.toMutableList())
                            view?.hideLoading()
                        }
                    }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load UserInfo for office capacity")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // With null keys nothing runs: no localization is set, and loadData is never called.
        keys?.let {
            localizationProvider.getValues(it) { result ->
                view?.setLocalization(result)
                // Chaining here means setLocalization always comes before the first setData.
                loadData()
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // The screen is reported without waiting for the localization callback.
        onScreenLoaded(TrackScreensV2.ATTENDANCE_REQUEST)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        // Coroutines that are still running are not cancelled here; their view calls simply become
        // no-ops.
        view = null
    }
}
