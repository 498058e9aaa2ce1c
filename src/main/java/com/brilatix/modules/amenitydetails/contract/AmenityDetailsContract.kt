/*
 * Defines how the amenity details screen is split into a view, a router and a presenter. The view
 * displays the amenity and opens email, phone and SMS intents. The router opens other links and
 * the share sheet. The presenter turns user actions into tracking events and then calls the view
 * or router.
 */
package com.brilatix.modules.amenitydetails.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.track.TrackEntityV1
import io.branch.indexing.BranchUniversalObject

interface AmenityDetailsContract {

    interface View : BaseView {

        fun setAmenity(amenity: AmenityEntity)

        /**
         * The presenter passes the address here with every "mailto:" removed.
         */
        fun launchIntentForEmail(email: String)

        fun launchIntentForPhone(number: String)

        fun launchIntentForSms(number: String)
    }

    interface Router : BaseRouter {

        fun openAction(url: String)

        fun openShare(
            deeplink: BranchUniversalObject,
            title: String?,
            shareText: String?
        )
    }

    interface Presenter : BasePresenter {

        fun handleActionClick(url: String)

        fun handleAmenityEntity(amenity: AmenityEntity)

        fun makeShareDeeplink(
            contentTitle: String?,
            contentDescription: String?,
            contextImageUrl: String?,
            contentUuid: String?,
            shareText: String?
        )

        /**
         * onComplete runs once tracking finishes, whether or not the event was sent.
         */
        fun sendTrackingAction(trackEntity: TrackEntityV1, onComplete: () -> Unit)
    }
}
