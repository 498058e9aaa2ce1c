/*
 * Fetches Zendesk credentials through the presenter's provider, then has the router open the
 * concierge item with them.
 */
package app.viewall.coroutines

import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class OpenConciergeCoroutine(private val presenter: ViewAllModulesPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val credentials = presenter.zendeskCredentialsProvider.getZendeskCredentials()
            presenter.router.openConciergeItem(presenter.context, credentials)
        } catch (e: Throwable) {
            Timber.e(e, "Unable to get Zendesk Credentials")
        }
    }
}
