/*
 * Loads the current user's info, stores its uuid on the presenter, and then filters the given
 * posts on the main thread. Statuses other than SUCCESS and ERROR are ignored. An exception still
 * triggers filtering, with the saved uuid left as it was.
 */
package app.weltelin.tasks

import com.brilatix.core.data.repository.Status
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoadUserInfoAction(
    private val scope: CoroutineScope,
    private val presenter: WelteLinPresenter,
    private val posts: List<ZalriVioEntity>
) {

    suspend operator fun invoke() {
        try {
            presenter.userInfoRepository.loadUserInfo()
                .collect { resource ->
                    if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                        // If the data or its uuid is missing, an empty string is stored, so
                        // filtering still runs after an ERROR status.
                        val userId = resource.data?.uuid ?: ""
                        presenter.savedUserUuid = userId
                        presenter.inMain(scope) {
                            presenter.filterPosts(posts)
                        }
                    }
                }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to load user info")
            presenter.inMain(scope) {
                presenter.filterPosts(posts)
            }
        }
    }
}
