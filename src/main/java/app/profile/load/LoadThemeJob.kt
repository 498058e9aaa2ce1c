/*
 * Looks up the default building and collects the theme flow for its uuid, pushing each emission
 * with data to the view in the main scope; errors are only logged.
 */
package app.profile.load

import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoadThemeJob(private val presenter: ProfileV2Presenter) {

    suspend fun load(scope: CoroutineScope) {
        try {
            scope.apply {
                val defaultBuilding =
                    presenter.buildingsPublicRepository.getDefaultBuilding()
                val id = defaultBuilding.uuid ?: ""

                // collect suspends until the theme flow completes, so load returns only then.
                presenter.themeRepository
                    .loadTheme(id)
                    .collect {
                        it.data?.let { theme ->
                            presenter.inMain(scope) {
                                presenter.view?.setTheme(theme)
                            }
                        }
                    }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Unable to load theme")
        }
    }
}
