/*
 * Fetches a provider authorization URL from the presenter's repository and, if that succeeds,
 * opens it through the presenter's router on the main dispatcher. The class is itself a suspending
 * function of a coroutine scope, so it is run by invoking it with a scope. Its four constructor
 * values are fixed for each run.
 */
package app.mainmenu.auth

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.orderahead.entities.vendor.ProviderAuthUrlEntity
import com.brilatix.orderahead.entities.vendor.ProviderAuthUrlRequestEntity
import com.brilatix.orderahead.entities.vendor.UIMetadataResponseEntity
import com.brilatix.orderahead.entities.vendor.UiMetadataEntity
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoadProviderAuthUrl(
    private val authActivityResultLauncher: ActivityResultLauncher<Intent>,
    private val uiMetadata: UIMetadataResponseEntity?,
    private val common: MainMenuPresenter,
    private val companyUuid: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Null uiMetadata or null metadata fields make every URL argument null; the request is
        // still sent.
        val metadata: UiMetadataEntity? = uiMetadata?.uiMetadata

        try {
            // The same successAuthUrl goes into the request body and later to the router, so both
            // use one value.
            val providerAuthUrlEntity: ProviderAuthUrlEntity =
                common.repository.getProviderAuthUrl(
                    redirectUrl = metadata?.helixAuthLink,
                    requestEntity = ProviderAuthUrlRequestEntity(
                        ownerUuid = companyUuid,
                        redirectUrl = metadata?.successAuthUrl
                    )
                )
            coroutineScope.coInMain(common.defaultDispatchersProvider.main) {
                common.router.navigateToAuth(
                    url = providerAuthUrlEntity.url,
                    successUrl = metadata?.successAuthUrl,
                    activityResultLauncher = authActivityResultLauncher
                )
            }
        } catch (throwable: Throwable) {
            // Failures of the fetch are only logged, on the main dispatcher; no navigation happens
            // and nothing is rethrown.
            coroutineScope.coInMain(common.defaultDispatchersProvider.main) {
                Timber.e(throwable, "loadProviderAuthUrl")
            }
        }
    }
}
