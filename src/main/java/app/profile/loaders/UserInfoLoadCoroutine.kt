/*
 * Loads the user's info and the default building's companies, then shows them through the
 * presenter's view via inMain. Both loads start through the presenter's asyncCoroutine before
 * either is awaited. Cached user info is shown without a company while loading. The final data is
 * then paired with its company by uuid. Errors are logged and go no further.
 */
package app.profile.loaders

import com.brilatix.core.data.repository.Status
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class UserInfoLoadCoroutine(private val presenter: ProfileV1Presenter) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets an instance serve as a suspend (CoroutineScope) -> Unit block by running load on the
     * given scope.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = coroutineScope.load()

    suspend fun CoroutineScope.load() {

        try {
            val buildingEntity = presenter.buildingsPublicRepository.getDefaultBuilding()

            val companiesAsync = presenter.asyncCoroutine {
                // A null building uuid becomes an empty string, so the call is still made.
                presenter.companiesRepository.getAllCompanies(
                    buildingEntity.uuid ?: "")
            }
            val userInfoAsync = presenter.asyncCoroutine {
                // onEach sees each emission, but firstOrNull stops collecting at the first
                // non-loading resource with data, giving null if none arrives.
                presenter.userInfoRepository.loadUserInfo().onEach { resource ->
                    // Show cached user info while the fresh one is still loading
                    if (resource.status == Status.LOADING) {
                        resource.data?.let {
                             with(presenter) {
                                 inMain {
                                     presenter.view?.setUserInfo(it, null)
                                 }
                             }
                        }
                    }
                }.firstOrNull { resource ->
                    resource.data != null && resource.status != Status.LOADING}
            }

            val companies = companiesAsync.await()
            val userInfoEntity = userInfoAsync.await()

            // Company stays null when nothing matches or user info is null.
            val company = companies.firstOrNull() { it.uuid == userInfoEntity?.data?.companyUuid }

            userInfoEntity?.data?.let {
                with(presenter) {
                    inMain {
                        presenter.view?.setUserInfo(it, company) }
                }
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to load user info")
        }
    }
}
