/*
 * Gets Zendesk credentials from the presenter, then opens the concierge item with them through its
 * router.
 */
package app.coroutines

import com.brilatix.modules.home.presenter.HomePresenter

import timber.log.Timber

private suspend fun ZendeskConciergeOpener(presenter: HomePresenter) {
    try {
        val zendeskCredentials = presenter.zendeskCredentialsProvider.getZendeskCredentials()
        presenter.router.openConciergeItem(presenter.context, zendeskCredentials)
    } catch (exception: Throwable) {
        // A failure in either step is logged and not rethrown.
        Timber.e(exception, "Unable to get Zendesk Credentials")
    }
}
