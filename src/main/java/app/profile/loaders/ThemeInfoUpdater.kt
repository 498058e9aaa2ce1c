/*
 * Gives the held theme to the view's setMeInfo; nothing happens when no view is attached.
 */
package app.profile.loaders

import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import kotlinx.coroutines.CoroutineScope

class ThemeInfoUpdater(
    private val presenter: ProfileV1Presenter,
    private val theme: ThemeEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Called directly, not through inMain.
        presenter.view?.setMeInfo(theme)
    }
}
