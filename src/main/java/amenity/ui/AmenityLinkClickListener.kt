/*
 * Handles a tap on an amenity phone entry, using the same two-step flow as the contact listener. A
 * LINK_IN_POST_CLICKED event tagged with the content UUID goes to the presenter's
 * sendTrackingAction. The follow-up intent is supplied as that call's trailing lambda, so the
 * presenter decides when it runs. The stored phone string is reused by every branch.
 */
package amenity.ui

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment

class AmenityLinkClickListener(
    amenityDetailsFragment: AmenityDetailsFragment,
    contentUUID: String,
    phone: String,
    kind: Int
) : View.OnClickListener {
    private val contentUUID: String
    private val fragment: AmenityDetailsFragment
    /**
     * Passed unchanged to whichever intent kind selects, including the email branch.
     */
    private val phone: String
    private val kind: Int

    init {
        fragment = amenityDetailsFragment
        this.contentUUID = contentUUID
        this.phone = phone
        this.kind = kind
    }

    override fun onClick(v: View) {
        // kind 0 opens a dial intent and kind 1 an SMS intent. Any other number, such as 2, opens
        // an email intent with the same phone string as its target.
        when (kind) {
            0 -> {
                // Tracking is requested before any intent, and the intent exists only inside the
                // callback.
                fragment.presenter.sendTrackingAction(
                    TrackEntityV1(
                        TrackEventType.LINK_IN_POST_CLICKED,
                        mapOf(
                            "content_uuid" to contentUUID
                        )
                    )
                ) { fragment.launchIntentForPhone(phone) }
            }
            1 -> {
                fragment.presenter.sendTrackingAction(
                    TrackEntityV1(
                        TrackEventType.LINK_IN_POST_CLICKED,
                        mapOf(
                            "content_uuid" to contentUUID
                        )
                    )
                ) {
                    fragment.launchIntentForSms(
                        phone
                    )
                }
            }
            else -> {
                fragment.presenter.sendTrackingAction(
                    TrackEntityV1(
                        TrackEventType.LINK_IN_POST_CLICKED,
                        mapOf(
                            "content_uuid" to contentUUID
                        )
                    )
                ) { fragment.launchIntentForEmail(phone) }
            }
        }
    }
}
