package app.viewall.coroutines

import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import timber.log.Timber

/**
 * Fetches user info and hands each emitted resource to a UserInfoCollector bound to the same
 * presenter and entity.
 */
class LoadUserInfoAction(
    private val presenter: ViewAllModulesPresenter,
    private val entity: TraitEntity
) {
    suspend operator fun invoke() {
        try {
            presenter.userInfoRepository.loadUserInfo()
                .collect(UserInfoCollector(presenter, entity))
        } catch (t: Throwable) {
            // Any failure while loading or collecting, including navigation thrown from the
            // collector, is logged and swallowed.
            Timber.e(t, "Unable to loda user info")
        }
    }
}
