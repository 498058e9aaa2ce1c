/*
 * Records a consumed deep link as two analytics events, then hides the loading view. It loads the
 * current user's info to set the "referral" flag in the caller's trackingParams map, which is
 * changed in place. It sends a V1 referral-consumed event carrying that map, then a V2 app-launch
 * action marked as deeplink-initiated. Any exception skips the remaining sends, is logged, and
 * still hides the loading view.
 */
package app.deeplink

import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackSessionInitiatorV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

suspend fun CoroutineScope.trackDeepLink(
    presenter: MainPresenter,
    trackingParams: MutableMap<String, Any?>,
    deepLink: BranchDeepLink
) {
    try {
        // Suspends until the first emission with non-null data whose status is not LOADING. If the
        // flow ends without one, the result is null, so the uuid compared below is null.
        val userInfoResource = presenter.userInfoRepository.loadUserInfo()
            .firstOrNull { it.data != null && it.status != Status.LOADING }

        val currentUserUuid = userInfoResource?.data?.uuid
        // A link opened by someone other than the referee counts as a referral
        trackingParams["referral"] = deepLink.refereeUuid != currentUserUuid

        presenter.trackRepository.sendHelixEventV1(
            TrackEntityV1(TrackEventType.REFERRAL_LINK_CONSUMED, trackingParams)
        )

        presenter.trackRepository.sendHelixEventV2(
            TrackEntityV2(
                type = TrackTypeEntityV2.TYPE_ACTION,
                eventType = TrackEventTypeEntityV2.APP_LAUNCH,
                properties = TrackEntityPropertiesV2(sessionInitiator = TrackSessionInitiatorV2.DEEPLINK)
            )
        )
        with(presenter) { inMain { view?.hideLoading() } }
        Timber.d("The deeplink has been tracked")
    } catch (thr: Throwable) {
        with(presenter) { inMain { view?.hideLoading() } }
        Timber.e(thr, "Unable to track the deeplink")
    }
}
