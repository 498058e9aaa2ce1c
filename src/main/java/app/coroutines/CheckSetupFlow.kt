/*
 * Starts the setup check: a ResponseCollector collects the isSetup flow, and any failure is logged
 * instead of rethrown.
 */
package app.coroutines

import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.checkSetupFlow(presenter: HomePresenter) = with(presenter) {
    try {
        macManager.isSetup().collect(ResponseCollector(presenter, this@checkSetupFlow))
    } catch (throwable: Throwable) {
        Timber.e(throwable, "IsSetup failure")
    }
}
