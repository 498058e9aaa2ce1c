/*
 * Runs an event RSVP screen. Confirm and cancel clicks call the events repository inside a
 * launched coroutine, then switch to the main thread to update the bound view. Loading user info
 * triggers a load of localized strings. The view is a nullable reference set by bindView and
 * cleared by unbindView, so results that arrive after unbinding are dropped. Each click shows
 * loading first and hides it on success and on failure, and failures are only logged.
 */
package com.brilatix.modules.eventrsvp.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.withDefaultProgressObserver
import com.brilatix.modules.eventrsvp.contract.EventRsvpContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.EventsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class EventRsvpPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    internal val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), EventRsvpContract.Presenter {
    /**
     * Stays null unless bindView receives an object that implements the contract's View, because
     * the cast is a safe cast.
     */
    internal var view: EventRsvpContract.View? = null

    /**
     * Holds the uuid from the latest SUCCESS or ERROR user info emission, or null when that
     * emission carries no data.
     */
    internal var userUuid: String? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? EventRsvpContract.View
    }

    override fun handleRsvpCancelClick(eventUuid: String) {
        view?.showLoading()
        launchCoroutine {
            try {
                eventsRepository.cancelAttendance(eventUuid)
                inMain {
                    // On success the screen is closed, and loading is hidden in the same
                    // main-thread block.
                    view?.close()
                    view?.hideLoading()
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to cancel attendance")
                inMain {
                    // On failure the screen stays open and loading is hidden, with no error passed
                    // to the view.
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleRsvpConfirmClick(eventUuid: String) {
        view?.showLoading()
        launchCoroutine {
            try {
                // A missing building uuid or a missing view both end in the error branch
                buildingsPublicRepository.getDefaultBuilding().uuid?.let { defaultBuildingUid ->
                    val result = eventsRepository.acceptAttendance(defaultBuildingUid, eventUuid)
                    // The acceptance result's data goes to the view as it is, even when it is
                    // null.
                    inMain {
                        view?.hideLoading()
                        view?.setSuccessConfirm(result.data)
                    }
                } ?: throw IllegalStateException("No default building uuid ")
            } catch (e: Throwable) {
                Timber.e(e, "Unable to accept attendance")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadData() {
        launchCoroutine {
            try {
                userInfoRepository.loadUserInfo().withDefaultProgressObserver(view).collect { userInfoResource ->
                    if (userInfoResource.status == Status.SUCCESS || userInfoResource.status == Status.ERROR) {
                        userUuid = userInfoResource.data?.uuid
                        inMain { LocalizationLoader(this@EventRsvpPresenter).load() }
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to load user info")
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the request, so the view gets no strings.
        keys?.let {
            localizationProvider.getValues(it) { localizedValues ->
                view?.setLocalization(localizedValues)
            }
        }
    }


    override fun onViewCreated() {
        loadData()
    }

    /**
     * Nothing is released here; the view reference is cleared only in unbindView.
     */
    override fun onViewDestroyed() = Unit

    override fun unbindView() {
        view = null
    }
}
