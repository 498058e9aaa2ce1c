/*
 * Resets the selected building and loads the whitelabel base URL, then tells the view to open the
 * main application. If either step throws, the error is logged and the view loads the application
 * with the default building instead. Both outcomes forward the same data, forceRefresh and
 * fromCache values.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class StartupLoader(private val data: PreloadedHomeData,
                    private val presenter: SplashPresenter,
                    private val forceRefresh: Boolean,
                    private val fromCache: Boolean) {

    suspend fun CoroutineScope.load() {
        try {
            presenter.buildingsPublicRepository.resetSelectedBuildingUuid()
            presenter.whitelabelBaseUrlRepository.loadBaseUrl()
            // Reached only after both repository calls return without throwing. A null view means
            // nothing is called.
            presenter.inMain(this) {
                presenter.view?.loadMainApplication(data, forceRefresh, fromCache)
            }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to reset building and load base url")
            presenter.inMain(this) {
                presenter.view?.loadApplicationWithDefaultBuilding(data, forceRefresh, fromCache)
            }
        }
    }
}
