/*
 * Loads the home screen's data for the default building in a chain of suspend steps. It fetches
 * the default building and takes a theme flow, either from preloaded data or from the theme
 * repository, then collects it. Each finished theme result is pushed to the view and starts
 * collecting utility buttons, which are handed to the presenter along with the theme and the
 * listed-building flag. All view updates go through presenter.inMain with the given scope.
 * Failures before the buttons are collected are logged and end the load without calling onDone.
 */
package app.coroutines

import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class HomeDataLoader(
    private val presenter: HomePresenter,
    private val onDone: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val defaultBuilding = try {
            presenter.buildingsPublicRepository.getDefaultBuilding()
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to get default building")
            return
        }

        // A building without a uuid ends the load with no log and without calling onDone.
        val defaultBuildingUuid = defaultBuilding.uuid ?: return

        val themeFlow = try {
            // A preloaded theme is wrapped in a flow that emits one success resource, so both
            // theme sources feed the same collector.
            presenter.preloadedHomeData?.theme?.let { theme -> emitFlow { Resource.success(theme) } }
                ?: presenter.themeRepository.loadTheme(defaultBuildingUuid)
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to load theme")
            return
        }

        try {
            themeFlow.collect(
                BuildingThemeCollector(
                    presenter = presenter,
                    building = defaultBuilding,
                    uuid = defaultBuildingUuid,
                    scope = scope,
                    onDone = onDone
                )
            )
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to load theme")
        }
    }

    internal class BuildingThemeCollector(
        private val presenter: HomePresenter,
        private val building: BuildingEntity,
        private val uuid: String,
        private val scope: CoroutineScope,
        private val onDone: (() -> Unit)?
    ) : FlowCollector<Resource<out ThemeEntity?>> {
        override suspend fun emit(value: Resource<out ThemeEntity?>) {
            when (value.status) {
                // ERROR is handled like SUCCESS, so theme data carried by an error resource still
                // reaches the view. Any other status is ignored.
                Status.ERROR, Status.SUCCESS -> {
                    value.data?.let {
                        presenter.inMain(scope) {
                            presenter.view?.setBuildingData(it)
                        }
                    }

                    // Whether the building is one of the uuids listed in the resource array
                    val buildings = R.array.gecina_buildings_uuids
                    val isListedBuilding = presenter.context.resources
                        .getStringArray(buildings).contains(building.uuid)

                    // Buttons are loaded once per ERROR or SUCCESS theme emission, so a theme flow
                    // that emits both loads them twice.
                    try {
                        presenter.utilityButtonsRepository.loadUtilityButtons(uuid)
                            .collect(
                                ThemeResourceCollector(
                                    presenter = presenter,
                                    scope = scope,
                                    themeResource = value,
                                    flag = isListedBuilding,
                                    onDone = onDone
                                )
                            )
                    } catch (throwable: Throwable) {
                        // On failure the view still gets the theme with an empty module list.
                        // onDone fires even when the theme data is null.
                        Timber.e(throwable, "Unable to load utility buttons")
                        presenter.apply {
                            inMain(scope) {
                                value.data?.let { theme ->
                                    presenter.view?.setModules(
                                        arrayListOf(),
                                        theme,
                                        isListedBuilding,
                                    )
                                }
                                onDone?.invoke()
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }

    }

    internal class ThemeResourceCollector(
        private val presenter: HomePresenter,
        private val scope: CoroutineScope,
        private val themeResource: Resource<out ThemeEntity?>,
        private val flag: Boolean,
        private val onDone: (() -> Unit)?
    ) : FlowCollector<Resource<List<TraitEntity>>> {
        override suspend fun emit(value: Resource<List<TraitEntity>>) {
            // Non-success button results are dropped without calling onDone, so a button flow that
            // only fails never signals completion.
            if (value.status == Status.SUCCESS) {
                presenter.inMain(scope) {
                    value.data?.let {
                        themeResource.data?.let { theme ->
                            presenter.setUtilityButtons(
                                it,
                                theme,
                                flag
                            )
                        }
                    }
                    // onDone runs on every successful button emission, even when the button list
                    // or theme data is null.
                    onDone?.invoke()
                }
            }
        }
    }
}
