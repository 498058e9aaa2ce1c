/*
 * Loads profile data for the view and logs any failure instead of throwing it. It fetches the
 * default building first, then starts the acceptances, company and user info loads through
 * asyncCoroutine and awaits all three. The result pairs the user with their company and an
 * acceptance flag, applied on the main thread.
 */
package app.profile.load

import com.brilatix.core.data.repository.Status
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class LoadProfileLambda(
    private val presenter: ProfileV2Presenter
) {
    suspend fun load(scope: CoroutineScope) {
        kotlin.runCatching {
            // Fetched before the others because the company lookup needs its uuid, and a null uuid
            // is sent as an empty string.
            val building = presenter.buildingsPublicRepository.getDefaultBuilding()
            val acceptances = presenter.asyncCoroutine {
                presenter.welteLinRepository.getAcceptances()
            }
            val companies = presenter.asyncCoroutine {
                presenter.companiesRepository.getAllCompanies(building.uuid.orEmpty())
            }
            // Yields the first emission with data and a status other than LOADING, or null if the
            // flow ends without one.
            val userInfoResponse = presenter.asyncCoroutine {
                // Shows the user info already available while the full load is still running
                presenter.userInfoRepository.loadUserInfo().onEach { response ->
                    if (response.status == Status.LOADING) response.data?.let { userInfo ->
                        presenter.inMain(this@asyncCoroutine) {
                            presenter.view?.setUserInfo(userInfo, null, null) }
                    }
                }
                    .firstOrNull { it.data != null && it.status != Status.LOADING }
            }
            val loadedCompanies = companies.await()
            val loadedUserInfoResponse = userInfoResponse.await()
            val loadedAcceptances = acceptances.await()

            // Stays null when no company uuid matches.
            val currentCompany = loadedCompanies.firstOrNull {
                it.uuid == loadedUserInfoResponse?.data?.companyUuid
            }

            // Without final user info, load returns and the view keeps any partial user info.
            val userInfo = loadedUserInfoResponse?.data ?: return
            val hasAcceptance =
                loadedAcceptances.any { it.userUuid == userInfo.uuid }
            presenter.inMain(scope) {
                presenter.view?.setUserInfo(userInfo, currentCompany, hasAcceptance)
            }
        }.onFailure {
            // A failure in any fetch or await lands here, and the view gets no final update.
            Timber.e(it, "Unable to load user info")
        }
    }
}
