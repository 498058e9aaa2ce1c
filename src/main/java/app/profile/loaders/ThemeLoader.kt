/*
 * Suspending function object that finds the default building, streams that building's theme into a
 * ThemeCollector using the caller's scope, and logs any failure instead of rethrowing it.
 */
package app.profile.loaders

import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ThemeLoader(private val presenter: ProfileV1Presenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val buildingUuid = presenter.buildingsPublicRepository.getDefaultBuilding().uuid ?: ""
            // collect suspends until the theme flow completes, so invoke returns only after every
            // emission has been handled.
            presenter.themeRepository.loadTheme(buildingUuid).collect(ThemeCollector(presenter, scope))
        } catch (throwable: Throwable){
            Timber.e(throwable, "Unable to load theme")
        }
    }
}
