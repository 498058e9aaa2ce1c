/*
 * Handles each user-info resource from the flow, acting only on SUCCESS and ignoring every other
 * status. On success it saves the app id and email, then chooses a route from the stored
 * integration name. Two names open their own screens. Every other value first records the default
 * building, starts a background MAC-implementation load for STID only, and then opens the generic
 * mobile access module.
 */
package app.viewall.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UserInfoCollector(
    private val presenter: ViewAllModulesPresenter,
    private val entity: TraitEntity
) : FlowCollector<Resource<UserInfoEntity?>> {
    override suspend fun emit(value: Resource<UserInfoEntity?>) {
        handleUserInfo(value)
    }

    suspend fun handleUserInfo(resource: Resource<UserInfoEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // apply writes in the background. When the email is null, putString with null
                // removes that key instead of storing a value.
                presenter.sharedPreferences.edit().putString(
                    "MOBILE_ACCESS_APPLICATION_ID",
                    "com.example.mobileaccess"
                ).putString("USER_EMAIL_INFO", resource.data?.email).apply()
                val macIntegrationName =
                    presenter.sharedPreferences.getString("macIntegrationName", "")
                when {
                    macIntegrationName.equals("ZalmeLia") -> {
                        presenter.router.openZalmeLiaLandScreen(entity)
                        // Returning here skips the building lookup and the generic module
                        // entirely.
                        return
                    }
                    macIntegrationName.equals("Dallanex") -> {
                        presenter.router.openDallanexMobileAccessModule(entity)
                        return
                    }
                }
                try {
                    presenter.buildingsPublicRepository.getDefaultBuilding()?.let { defaultBuilding ->
                        defaultBuilding.uuid?.let { buildingUuid ->
                            presenter.sharedPreferences.edit()
                                .putString("Building", defaultBuilding.uuid).apply()
                            // Only the STID implementation needs the MAC implementation loaded for the building
                            if (presenter.sharedPreferences.getString("macImplementation", "")
                                    .equals(MacImplementation.STID.implementation)
                            ) {
                                // The load runs in its own coroutine, so the navigation below does
                                // not wait for it to finish.
                                presenter.launchCoroutine {
                                    presenter.macRepository.loadMACImplementation(
                                        buildingUuid
                                    )
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Timber.e(t, "Unable to get default building")
                }
                // This is reached even when the building lookup threw, or when it found no
                // building or no uuid.
                presenter.router.openMobileAccessModule(entity)
            }
            else -> {}
        }
    }
}
