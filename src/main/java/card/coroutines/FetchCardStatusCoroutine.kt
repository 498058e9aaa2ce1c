/*
 * Extension on CardPresenter that gets the building card status flow and collects it with a
 * CardStatusCollector, so each status can trigger a credentials fetch. Any failure thrown while
 * getting or collecting the flow is logged with Timber and sent to the local logger instead of
 * propagating.
 */
package card.coroutines

import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.utils.getBuildingCardStatus

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

suspend fun CardPresenter.fetchCardStatus(scope: CoroutineScope) {
    runCatching {
        getBuildingCardStatus(defaultBuildingUuidProvider, mobileAccessRepository)
            .collect(CardStatusCollector(scope = scope, presenter = this))
    }.onFailure { throwable ->
        Timber.e(throwable, "unable to get card status")
        // The extra map holds the throwable's message. toString turns a null message into the text
        // "null".
        sendLocalLogger(
            "get card status api /acs-state",
            throwable,
            mapOf(
                "error" to throwable.message.toString()
            ),
        )
    }
}
