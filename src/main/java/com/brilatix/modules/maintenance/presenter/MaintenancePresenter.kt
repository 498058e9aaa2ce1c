/*
 * Drives a maintenance screen that shows the default building and a mobile-access entry, and
 * routes taps on that entry. When the view is created, localization keys are fetched first; only
 * their callback calls loadData, so building and button loading waits for strings. loadData runs
 * in a coroutine, pushes the building to the view on the main thread, then collects utility
 * buttons and publishes them once a final status arrives. The view reference is nullable and
 * cleared on unbind, so every view call after that does nothing.
 */
package com.brilatix.modules.maintenance.presenter

import android.content.SharedPreferences
import android.os.Bundle
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UtilityButtonsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class MaintenancePresenter @Inject constructor(
        router: MaintenanceContract.Router,
        buildingsPublicRepository: BuildingsPublicRepository,
        utilityButtonsRepository: UtilityButtonsRepository,
        customizationsProvider: DefaultModuleCustomizationsProvider,
        localizationProvider: LocalizedStringsProvider,
        sharedPreferences: SharedPreferences,
        trackRepository: TrackRepository,
        @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
        defaultCoroutinesScope,
        defaultDispatchersProvider,
        trackRepository
), MaintenanceContract.Presenter {

    private var view: MaintenanceContract.View? = null
    private val router: MaintenanceContract.Router = router
    private val buildingsRepository: BuildingsPublicRepository = buildingsPublicRepository
    private val utilityButtonsRepository: UtilityButtonsRepository = utilityButtonsRepository
    private val customizationsProvider: DefaultModuleCustomizationsProvider = customizationsProvider
    private val localizationProvider: LocalizedStringsProvider = localizationProvider
    private val sharedPreferences: SharedPreferences = sharedPreferences

    private val coroutineScope: CoroutineScope = defaultCoroutinesScope

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the maintenance contract leaves the field null rather
        // than failing the cast.
        this.view = view as? MaintenanceContract.View
    }

    override fun handleModuleClick(module: TraitEntity, arguments: Bundle?) {
        // Only native modules whose route is mobile access are handled; every other module tap is
        // ignored here.
        if (module.type == "NATIVE") {
            if (module.route == ModuleRoutes.MOBILE_ACCESS.routeName) {
                val macIntegrationName = sharedPreferences.getString("macIntegrationName", "")
                // A missing preference reads as "", so only an exact "Dallanex" value selects the
                // Dallanex module; every other value, including none, opens the default
                // mobile-access module.
                if (macIntegrationName.equals("Dallanex")) {
                    router.openDallanexMobileAccessModule(module)
                } else {
                    router.openMobileAccessModule(module)
                }
            }
        }
    }

    override fun loadData() {
        view?.showLoading()

        launchCoroutine {
            try {
                // The inner catch covers only the building lookup, so a failure there still lets
                // the buttons load using the fallback building.
                val building = try {
                    buildingsRepository.getDefaultBuilding()
                } catch (e: Throwable) {
                    // Fallback building when the default one cannot be loaded
                    BuildingEntity(id = -1L)
                }

                inMain {
                    view?.setBuildingData(building)
                }

                // A building without a uuid passes an empty string instead of null.
                val uuid = building.uuid.orEmpty()

                utilityButtonsRepository.loadUtilityButtons(uuid)
                        .collect {
                            // Other statuses are skipped, so the spinner stays until a success or
                            // error arrives; an error still publishes whatever data it carries,
                            // possibly null.
                            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                                inMain {
                                    setUtilityButtons(it.data, customizationsProvider.hasCustomZendeskEmail)
                                    view?.hideLoading()
                                }
                            }
                        }
            } catch (e: Throwable) {
                // Reached when collecting buttons fails, so the loading indicator is still hidden
                // on that path.
                Timber.e(e, "Unable to load utility buttons")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    /**
     * Sorts by order, then keeps only mobile-access buttons; since they share one route,
     * distinctBy leaves at most one, the lowest-ordered. Null input passes null to the view.
     */
    private fun setUtilityButtons(buttons: List<TraitEntity>?, hasCustomZendeskEmail: Boolean) {
        val sortedButtons = buttons
                ?.sortedBy { button -> button.order }
                ?.toMutableList()

        view?.setModules(sortedButtons
                ?.filter { button -> button.route == ModuleRoutes.MOBILE_ACCESS.routeName }
                ?.distinctBy { button -> button.route }
                ?.toMutableList(), hasCustomZendeskEmail)
    }

    /**
     * Null keys skip the provider call, so loadData never runs and no building or buttons appear.
     */
    override fun loadLocalization(keys: List<String>?) {
        if (keys != null) {
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
                loadData()
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        // Work already running in coroutines keeps going, but its view calls become no-ops.
        this.view = null
    }
}
