/*
 * Action that either rejects expired content with a dialog or records a view of it before
 * displaying it. The expiry check runs only when checkExpiry is set. A V1 content-viewed event is
 * sent first, the V2 screen impression is sent from inside the V1 call's lambda, and setContent is
 * called from inside the V2 call's lambda.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.app.data.track.entities.v1.TrackEventV1ContentType
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.entities.track.TrackEntityV1
import java.util.Date

/**
 * contentUuid goes only into the V1 event, while content.uuid goes into the V2 event, so the two
 * events can carry different ids.
 */
class TrackContentViewAction(
    private val checkExpiry: Boolean,
    private val content: UniversalContentEntity,
    private val presenter: UniversalArticleViewPresenter,
    private val contentUuid: String,
    private val tags: List<SanitizedTagEntity>,
) {
    suspend operator fun invoke() {
        with(presenter) {
            // When checkExpiry is false, the end date is never read, so expired content is still
            // tracked and shown.
            if (checkExpiry) {
                // The pattern expects milliseconds and a literal Z; a null result means the
                // content counts as not expired.
                val endAt = content.endAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // Expired content shows a dialog instead of being tracked and displayed
                if (endAt != null && endAt.before(Date())) {
                    view?.showContentExpiredDialog()
                    // Returning here skips both tracking events and setContent.
                    return
                }
            }
            // content_type is always POST in this action.
            sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.CONTENT_VIEWED,
                    mapOf(
                        "content_type" to TrackEventV1ContentType.POST.displayName,
                        "content_uuid" to contentUuid
                    )
                )
            ) {
                sendTrackingActionV2(
                    TrackEntityV2(
                        TrackTypeEntityV2.TYPE_IMPRESSION,
                        TrackEventTypeEntityV2.SCREEN_IMPRESSION,
                        TrackEntityPropertiesV2(
                            screen = TrackScreensV2.CONTENT,
                            content = TrackEntityPropertiesContentV2(
                                content.uuid
                            )
                        )
                    )
                ) {
                    // Content reaches the view only if both tracking calls run their lambdas.
                    view?.setContent(content, tags)
                }
            }
        }
    }
}
