/*
 * Acts as a suspend lambda that collects the user-info flow from the presenter's repository into a
 * UserInfoCollector. Any failure during loading or collection is logged and not rethrown.
 */
package app.viewall.coroutines

import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoadUserInfoAction(
    private val presenter: ViewAllModulesPresenter,
    private val entity: TraitEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.userInfoRepository.loadUserInfo()
                .collect(UserInfoCollector(presenter, entity))
        } catch (t: Throwable) {
            Timber.e(t, "Unable to loda user info")
        }
    }
}
