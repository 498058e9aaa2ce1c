package app.mainmenu.auth

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Fetches UI metadata for an authentication provider and performs the follow-up
 * auth URL loading/error handling on the main dispatcher.
 */
class LoadUiMetadata(
    private val common: MainMenuPresenter,
    private val companyUuid: String?,
    private val authActivityResultLauncher: ActivityResultLauncher<Intent>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fetches UI metadata and loads the provider auth URL on the main dispatcher.
     * Failures are logged to Timber; loading is hidden in both cases.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Catching Throwable means a failure in either the metadata fetch or the dispatch of the
        // success block falls through to the error path, so loading is hidden either way.
        try {
            val metadata = common.repository.getUiMetadata(companyUuid)
            scope.coInMain(common.defaultDispatchersProvider.main) {
                // Runs on the main dispatcher because the auth URL is started through the activity
                // result launcher and touches the view.
                common.loadProviderAuthUrl(companyUuid, metadata, authActivityResultLauncher)
                common.view?.hideLoading()
            }
        } catch (e: Throwable) {
            // Logging and hiding happen together on main; the view is null-checked since it may be
            // detached by then.
            scope.coInMain(common.defaultDispatchersProvider.main) {
                Timber.e(e, "loadUiMetadata")
                common.view?.hideLoading()
            }
        }
    }
}
