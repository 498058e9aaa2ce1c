/*
 * Loads the default building's companies and the user info through two asyncCoroutine calls,
 * awaits both, then finds the company whose uuid equals the user's companyUuid. Only when such a
 * company exists are user info and company handed to the view, inside an inMain block. A null flow
 * result or a missing company leaves the view untouched, and any thrown error is logged.
 */
package app.deeplink

import com.brilatix.core.data.repository.Status
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

suspend fun CoroutineScope.loadUserInfo(mainPresenter: MainPresenter) {
    try {
        val defaultBuildingEntity = mainPresenter.buildingsRepository.getDefaultBuilding()
        val getCompaniesAsync =
            mainPresenter.asyncCoroutine {
                // A null default building uuid is passed as an empty string.
                mainPresenter.companiesRepository.getAllCompanies(
                    defaultBuildingEntity.uuid ?: "")
            }
        val userInfoResultAsync =
            mainPresenter.asyncCoroutine {
                // Waits for the first resource that carries data and is no longer loading
                mainPresenter.userInfoRepository.loadUserInfo().firstOrNull { resource ->
                    resource.data != null && resource.status != Status.LOADING
                }
            }
        // Both calls are started before either is awaited, so neither waits on the other to begin.
        val companies = getCompaniesAsync.await()
        val userInfoEntity = userInfoResultAsync.await()
        if (userInfoEntity != null) {
            val company =
                    companies.find { companyEntity: CompanyEntity -> companyEntity.uuid == userInfoEntity.data?.companyUuid } ?: return
            mainPresenter.inMain(this) {
                userInfoEntity.data?.let { userInfoEntity ->
                    mainPresenter.view?.setUserInfo(userInfoEntity)
                    mainPresenter.view?.setUserCompany(company)
                }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to load user info")
    }
}
