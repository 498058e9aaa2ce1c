package app.profile.loaders

import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter

class ThemeInfoUpdater(
    private val presenter: ProfileV1Presenter,
    private val theme: ThemeEntity,
) {
    /**
     * Only pushes the theme given at construction; loads nothing itself.
     */
    suspend operator fun invoke() {
        presenter.view?.setMeInfo(theme)
    }
}
