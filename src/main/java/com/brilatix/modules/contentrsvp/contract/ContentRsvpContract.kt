package com.brilatix.modules.contentrsvp.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.entities.homecontent.OfferDataEntity

/**
 * Groups the View, Presenter and Router roles of the content RSVP screen so each side depends only
 * on these interfaces.
 */
interface ContentRsvpContract {

    /**
     * Callbacks the presenter uses to report load, confirm, cancel and claim outcomes; confirm and
     * cancel failures get separate callbacks.
     */
    interface View : BaseView {

        /**
         * Function for notifying when data was loaded
         */
        fun onDataLoaded()

        /**
         * Function for notifying when confirming failed
         */
        fun showErrorConfirm(throwable: Throwable)

        /**
         * Function for notifying when canceling failed
         */
        fun showErrorCancel(throwable: Throwable)

        /**
         * Function triggered that RSVP was confirmed
         */
        fun onRsvpAccepted(eventPostEntity: EventPostEntity?)

        /**
         * Function triggered when offer claim was confirmed
         */
        fun onClaimAccepted(offerDataEntity: OfferDataEntity?)

        /**
         * Function for closing the view
         */
        fun close()
    }

    /**
     * Actions the view forwards; confirming needs the building and event identifiers, while
     * cancelling an RSVP takes only the event identifier.
     */
    interface Presenter : BasePresenter {
        /**
         * Function for loading data to initialise the screen
         */
        fun loadData()

        /**
         * Function for confirming rsvp
         */
        fun handleRsvpConfirmClick(buildingUuid: String, eventUuid: String)

        /**
         * Function for canceling rsvp
         */
        fun handleRsvpCancelClick(eventUuid: String)

        /**
         * Function for confirming offer claim
         */
        fun handleClaimOfferClick(buildingUuid: String, offerUuid: String)

        /**
         * Function for undoing offer claim
         */
        fun handleCancelClaimedOfferClick(buildingUuid: String, offerUuid: String)

        /**
         * Runs the given suspending call and reports its result or error to the callbacks
         */
        fun <Result> getDelayedCtaClickHandler(
            coroutineProvider: suspend () -> Result,
            successCallback: (Result) -> Unit,
            errorCallback: (Throwable) -> Unit
        )
    }


    /**
     * Declares no navigation of its own beyond what BaseRouter provides.
     */
    interface Router : BaseRouter

}
