/*
 * Turns a deep link into a vertical route. It waits for the building's first settled
 * utility-buttons result, then on the main thread matches a button to the link's vertical and
 * opens it through the router. A missing `buildingUuid`, missing data or no matching button opens
 * nothing.
 */
package app.deeplink

import com.google.gson.Gson
import com.brilatix.core.data.repository.Status
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Fetches the utility buttons for [link]'s buildingUuid and, if one matches the
 * link's vertical utilityButtonName, routes to that vertical with a base64-encoded
 * deep-link action suffix. Errors are logged.
 */
suspend fun CoroutineScope.loadUtilityButtons(
    link: BranchDeepLink,
    presenter: MainPresenter,
) {
    try {
        // `first` stops collecting at the first non-LOADING emission, which may be a failure with
        // null data; without a `buildingUuid` the resource is null.
        val resource =
            link.buildingUuid?.let { buildingUuid ->
                presenter
                    .utilityButtonsRepository
                    .loadUtilityButtons(buildingUuid)
                    .first { resource -> resource.status != Status.LOADING }
            }

        with(presenter) {
            this@loadUtilityButtons.inMain {
                resource
                    ?.data
                    ?.let { buttons ->
                        val vertical = link.verticalModule?.vertical
                        // When `verticalModule` or its `vertical` is null, each `utilityName` is
                        // compared against null.
                        val utilityButton = buttons.firstOrNull { it.utilityName == vertical?.utilityButtonName }

                        if (utilityButton != null) {
                            // Gson turns `action` into JSON, whose UTF-8 bytes are encoded with
                            // the standard Base64 alphabet, which may include '+', '/' and '='
                            // padding.
                            val encodedPath = Base64.getEncoder().encodeToString(Gson().toJson(link.action).toByteArray(Charsets.UTF_8))

                            presenter.router.openVerticalDeepLinkUrl(utilityButton, "/deeplink/$encodedPath")
                        }
                    }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to load utility buttons")
    }
}
