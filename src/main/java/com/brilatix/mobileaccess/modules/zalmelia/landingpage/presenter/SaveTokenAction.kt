/*
 * Handles a successful token response: it hides the loading indicator, stores the response's token
 * in the presenter's preferences under "swift_connect_token", tells the view to start the SDK,
 * then records two tracking events.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter

import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.mobileaccess.entities.mobileaccess.SCTokenResponseEntity

class SaveTokenAction (
    private val presenter: SCMobileAccessPresenter,
    private val tokenResponse: SCTokenResponseEntity
) {
    suspend fun invoke() {
        presenter.view?.hideLoading()

        presenter.preferences.edit()
            .putString("swift_connect_token", tokenResponse.dataEntity?.token)
            .apply()
        presenter.view?.startSdk()

        presenter.trackEvent("swift_connect_token", TrackEventType.SC_CONNECT)
        presenter.trackEvent(
            "get SC token api /user-token", TrackEventType.SC_CONNECT
        )
    }

}
