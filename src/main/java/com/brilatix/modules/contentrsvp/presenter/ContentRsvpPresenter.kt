/*
 * Presenter for a screen where users RSVP to events or claim offers, driving a nullable view bound
 * through bindView. Each confirm or cancel click goes through getDelayedCtaClickHandler. It shows
 * loading, runs the repository call in a coroutine, then hides loading and hands the result or
 * error to a per-action callback. Cancel actions close the view on success, while confirm actions
 * pass the returned entity's data to the view. Localization is fetched by keys the view supplies,
 * and onViewCreated starts that fetch.
 */
package com.brilatix.modules.contentrsvp.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.contentrsvp.contract.ContentRsvpContract
import com.brilatix.services.EventsRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import javax.inject.Inject

class ContentRsvpPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
): CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ContentRsvpContract.Presenter {

    /**
     * Null before bindView and after unbindView, so every view call uses ?. and becomes a no-op
     * while unbound.
     */
    private var view: ContentRsvpContract.View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves the view null if the bound object does not implement
        // ContentRsvpContract.View, silencing all later view updates.
        this.view = view as? ContentRsvpContract.View
    }

    override fun onViewCreated() = loadData()

    override fun onViewDestroyed() {
        //nothing to do
    }

    override fun unbindView() { this.view = null }

    /**
     * The loading indicator stays up for the call's duration plus DELAY_MS on success, for example
     * a 300 ms call yields about 800 ms of loading.
     */
    override fun <Result> getDelayedCtaClickHandler(
        coroutineProvider: suspend () -> Result,
        successCallback: (Result) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        view?.showLoading()
        launchCoroutine {
            try {
                val result = coroutineProvider()
                // The wait runs only after a successful call; failures jump straight to the catch
                // with no delay.
                delay(DELAY_MS)
                inMain {
                    view?.hideLoading()
                    successCallback(result)
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to delay CTA button click")
                inMain {
                    view?.hideLoading()
                    errorCallback(throwable)
                }
            }
        }
    }

    /**
     * Cancel handlers close the screen on success, while confirm handlers keep it open and report
     * the returned data.
     */
    override fun handleCancelClaimedOfferClick(buildingUuid: String, offerUuid: String) {
        getDelayedCtaClickHandler(
            { eventsRepository.cancelClaimedOffer(buildingUuid, offerUuid) },
            { view?.close() },
            { throwable ->
                Timber.e(throwable, "Unable to cancel claim")
                view?.showErrorCancel(throwable)
            }
        )
    }

    override fun handleClaimOfferClick(
        buildingUuid: String,
        offerUuid: String
    ) {
        getDelayedCtaClickHandler(
            { eventsRepository.claimOffer(buildingUuid, offerUuid) },
            { entity -> view?.onClaimAccepted(entity.data) },
            { throwable ->
                Timber.e(throwable, "Unable to claim")
                view?.showErrorConfirm(throwable)
            }
        )
    }

    override fun handleRsvpCancelClick(eventUuid: String) {
        getDelayedCtaClickHandler(
            { eventsRepository.cancelAttendance(eventUuid) },
            { view?.close() },
            { throwable ->
                Timber.e(throwable, "Unable to cancel RSVP")
                view?.showErrorCancel(throwable)
            }
        )
    }

    override fun handleRsvpConfirmClick(buildingUuid: String, eventUuid: String) {
        getDelayedCtaClickHandler(
            { eventsRepository.acceptAttendance(buildingUuid, eventUuid) },
            { entity -> view?.onRsvpAccepted(entity.data) },
            { throwable ->
                Timber.e(throwable, "Unable to RSVP")
                view?.showErrorConfirm(throwable)
            }
        )
    }

    override fun loadData() {
        // If the view is unbound or returns null keys, nothing is requested and onDataLoaded never
        // fires.
        view?.getLocalizationKeys()?.let { keys ->
            localizationProvider.getValues(keys) { values ->
                view?.setLocalization(values)
                view?.onDataLoaded()
            }
        }
    }

    /**
     * Unlike loadData, this only applies strings and does not signal onDataLoaded.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.getValues(keys) { values ->
                view?.setLocalization(values)
            }
        }
    }

    companion object {
        /**
         * Extra milliseconds the loading state is held after a successful CTA call.
         */
        private const val DELAY_MS = 500L
    }
}
