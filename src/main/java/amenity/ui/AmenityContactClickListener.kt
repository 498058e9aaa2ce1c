/*
 * Handles a tap on an amenity contact entry. It first sends a LINK_IN_POST_CLICKED tracking event,
 * keyed by the content UUID, through the fragment's presenter. The real action is passed to
 * sendTrackingAction as a trailing lambda, so when or whether it runs is decided by that method.
 * The action chosen by kind then dials the value, emails it, or hands its PDF link to the
 * presenter.
 */
package amenity.ui

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment

class AmenityContactClickListener(
    amenityDetailsFragment: AmenityDetailsFragment,
    contentUUID: String,
    value: String,
    kind: Int
) : View.OnClickListener {
    /**
     * Only sent as the "content_uuid" entry of the tracking map; it never reaches the launched
     * action.
     */
    private val contentUUID: String
    private val fragment: AmenityDetailsFragment
    /**
     * Interpreted by kind: a phone number, an email address, or a link.
     */
    private val value: String
    private val kind: Int

    init {
        fragment = amenityDetailsFragment
        this.contentUUID = contentUUID
        this.value = value
        this.kind = kind
    }

    override fun onClick(v: View) {
        // kind 0 dials value and kind 1 emails it. Every other number, for example 2 or -1, falls
        // to else, which passes value.linkForPdf() to handleActionClick. All branches send an
        // identical tracking event and differ only in the lambda.
        when (kind) {
            0 -> {
                fragment.presenter.sendTrackingAction(
                    TrackEntityV1(
                        TrackEventType.LINK_IN_POST_CLICKED,
                        mapOf(
                            "content_uuid" to contentUUID
                        )
                    )
                ) { fragment.launchIntentForPhone(value) }
            }
            1 -> {
                fragment.presenter.sendTrackingAction(
                    TrackEntityV1(
                        TrackEventType.LINK_IN_POST_CLICKED,
                        mapOf(
                            "content_uuid" to contentUUID
                        )
                    )
                ) { fragment.launchIntentForEmail(value) }
            }
            else -> {
                fragment.presenter.sendTrackingAction(
                    TrackEntityV1(
                        TrackEventType.LINK_IN_POST_CLICKED,
                        mapOf(
                            "content_uuid" to contentUUID
                        )
                    )
                ) { fragment.presenter.handleActionClick(value.linkForPdf()) }
            }
        }
    }
}
