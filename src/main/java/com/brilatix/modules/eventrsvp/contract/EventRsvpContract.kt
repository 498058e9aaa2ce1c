/*
 * Declares the event RSVP screen's contract: the presenter loads data and handles confirm and
 * cancel clicks by event id, then drives the view.
 */
package com.brilatix.modules.eventrsvp.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.EventPostEntity

class EventRsvpContract{

    interface View : BaseView {
        fun setSuccessConfirm(eventPostEntity: EventPostEntity?)
        /**
         * The entity defaults to null, so callers may pass only the user id.
         */
        fun setView(userUuid : String?, eventPostEntity : EventPostEntity? = null)
        fun close()
    }

    interface Presenter : BasePresenter {
        fun loadData()
        fun handleRsvpCancelClick(eventUuid:String)
        fun handleRsvpConfirmClick(eventUuid:String)
    }

    interface Router : BaseRouter
}
