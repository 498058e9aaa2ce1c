/*
 * Launches a coroutine that reports a content click to the track repository in two formats, then
 * runs the caller's blockBuilder. If any step throws, the error is logged and passed to
 * errorBuilder instead. Before use, the incoming content type is translated from article type
 * names to the v1 event content names.
 */
package app.deeplink

import com.brilatix.app.data.track.entities.v1.TrackEventV1ContentType
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.articleview.ArticleType
import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun CoroutineScope.fetchLocalizationValues(
    presenter: MainPresenter,
    dynamicContentType: String,
    dynamicContentUuid: String,
    blockBuilder: () -> Unit,
    errorBuilder: (Throwable) -> Unit
) {

    launch {
        try {
            // Types other than offer, event post and post are sent unchanged. For example, a value
            // equal to ArticleType.OFFER.typeName is sent as the DEAL display name.
            var contentType = dynamicContentType
            if (dynamicContentType == ArticleType.OFFER.typeName) {
                contentType = TrackEventV1ContentType.DEAL.displayName
            } else if (dynamicContentType == ArticleType.EVENT_POST.typeName) {
                contentType = TrackEventV1ContentType.EVENT.displayName
            } else if (dynamicContentType == ArticleType.POST.typeName) {
                contentType = TrackEventV1ContentType.POST.displayName
            }

            val contentData = mapOf(
                "content_type" to contentType,
                "content_uuid" to dynamicContentUuid,
            )

            // The v1 event carries both the mapped type and the uuid, while the v2 event below
            // carries only the uuid.
            val trackEntityV1 = TrackEntityV1(TrackEventType.CONTENT_CLICKED, contentData)
            presenter.trackRepository.sendHelixEventV1(trackEntityV1)

            val trackEntityV2 = TrackEntityV2(
                type = TrackTypeEntityV2.TYPE_ACTION,
                eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                properties = TrackEntityPropertiesV2(content= TrackEntityPropertiesContentV2(uuid = dynamicContentUuid)),
            )
            // Because the v1 send comes first, a failure there skips both this send and
            // blockBuilder.
            presenter.trackRepository.sendHelixEventV2(trackEntityV2)

            // Runs only after both sends return; an exception thrown here is also caught and
            // routed to errorBuilder.
            blockBuilder()
        } catch (e: Throwable) {
            Timber.e(e, "Unable to send track event")
            errorBuilder(e)
        }
    }
}
