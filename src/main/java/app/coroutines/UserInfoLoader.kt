/*
 * Collects a stream of user-info resources into a private collector that acts on each successful
 * one. The collector stores the user's email in shared preferences and then picks a screen from
 * the stored integration name. On the default path it also records the default building's uuid and
 * may start a background implementation load before opening the generic module. Failures are
 * logged through Timber and not passed to the caller.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UserInfoLoader(
    private val presenter: HomePresenter,
    private val entity: TraitEntity,
) {

    suspend fun load() {
        // Collection runs inside this try, so any failure from the source flow or from the
        // collector's writes and routing is logged here and ends the load quietly.
        try {
            // Use the preloaded user info when present, otherwise load it from the repository
            coResolveIfOrElse(
                presenter.preloadedHomeData?.userInfo != null,
                { emitFlow { Resource.success(presenter.preloadedHomeData?.userInfo) } },
                { presenter.userInfoRepository.loadUserInfo() }
            )
                .collect(UserInfoCollector(presenter,  entity))
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to loda user info")
        }
    }

    private class UserInfoCollector(
        private val presenter: HomePresenter,
        private val entity: TraitEntity,
    ): FlowCollector<Resource<out UserInfoEntity?>> {
        override suspend fun emit(value: Resource<out UserInfoEntity?>) {
            handleUserInfo(value)
        }

        private suspend fun handleUserInfo(resource: Resource<out UserInfoEntity?>) {
            // Loading and error resources are dropped. Only a success writes preferences and
            // navigates, so each success emitted would repeat both.
            if (resource.status != Status.SUCCESS) {
                return
            }

            presenter.sharedPreferences
                .edit()
                .putString("MOBILE_ACCESS_APPLICATION_ID", "com.example.mobileaccess")
                .putString("USER_EMAIL_INFO", resource.data?.email)
                .apply()
            // The stored integration name picks the screen; ZalmeLia and Dallanex open their own
            // module and skip the default building lookup, while an unset or unknown name falls
            // through to the generic mobile access module.
            when (presenter.sharedPreferences.getString("macIntegrationName", "")) {
                "ZalmeLia" -> {
                    presenter.router.openZalmeLiaLandScreen()
                    return
                }

                "Dallanex" -> {
                    presenter.router.openDallanexMobileAccessModule(entity)
                    return
                }
            }

            // A failing building lookup is only logged, and openMobileAccessModule below still
            // runs. A null building or uuid skips the store as well.
            try {
                presenter.buildingsPublicRepository
                    .getDefaultBuilding()
                    ?.let { building ->
                        building.uuid?.let { buildingUUID ->
                            presenter.sharedPreferences.edit().putString("Building", building.uuid).apply()
                            // The load is started through the presenter's coroutine launcher, so
                            // the route opens without waiting for it. An unset implementation
                            // reads as an empty string.
                            if (presenter.sharedPreferences.getString("macImplementation", "") == MacImplementation.STID.implementation)
                                presenter.launchCoroutine { presenter.macRepository.loadMACImplementation(buildingUUID) }
                        }
                    }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to get default building")
            }
            presenter.router.openMobileAccessModule(entity)
        }
    }
}
