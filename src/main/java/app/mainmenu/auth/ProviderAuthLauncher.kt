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

/**
 * Fetches a provider auth URL and opens the auth screen with it; failures are only logged.
 */
class ProviderAuthLauncher(
    private val authLauncher: ActivityResultLauncher<Intent>,
    private val metadataResponse: UIMetadataResponseEntity?,
    private val presenter: MainMenuPresenter,
    private val providerId: String
) {

    suspend fun launch(coroutineScope: CoroutineScope) {
        // A null response or metadata passes null uri and successUrl through to the request rather
        // than aborting.
        val metadata: UiMetadataEntity? = metadataResponse?.uiMetadata

        try {
            val providerAuthUrlEntity: ProviderAuthUrlEntity =
                presenter.repository.getProviderAuthUrl(
                    uri = metadata?.helixAuthLink,
                    authUrlRequestEntity = ProviderAuthUrlRequestEntity(
                        providerId = providerId,
                        successUrl = metadata?.successAuthUrl
                    )
                )
            // Navigation touches UI, so it runs on the main dispatcher after the fetch completes.
            coroutineScope.coInMain(presenter.dispatchersProvider.main) {
                presenter.router.navigateToAuth(
                    uri = providerAuthUrlEntity.url,
                    authUri = metadata?.successAuthUrl,
                    activityResultLauncher = authLauncher
                )
            }
        } catch (throwable: Throwable) {
            coroutineScope.coInMain(presenter.dispatchersProvider.main) {
                Timber.e(throwable, "loadProviderAuthUrl")
            }
        }
    }
}
