package com.brilatix.modules.buildings.v2.presenter

import android.graphics.Bitmap
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.plus
import timber.log.Timber

class BuildingsV2Presenter @Inject constructor(
    private val router: BuildingsV2Contract.Router,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), BuildingsV2Contract.Presenter {
    /**
     * Stays null until bindView and again after unbindView; every view call uses a safe call, so
     * results that arrive while no view is bound are dropped without error.
     */
    private var view: BuildingsV2Contract.View? = null
    /**
     * Parent job of the pending toast-hiding coroutine, kept so that a newer toast can cancel the
     * older timer.
     */
    private var toastJob: CompletableJob? = null

    override fun onViewCreated() {
        // If the view returns null keys, no localization is requested, but loading still goes
        // ahead.
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        launchCoroutine {
            try {
                // Waits for the first SUCCESS emission and then stops collecting; if the flow
                // completes without one, observedResource is null and setBuildings receives null.
                val observedResource = buildingsPublicRepository.loadBuildings()
                    .firstOrNull { it.status == Status.SUCCESS }
                // Fetched only after the building list; if either call throws, setBuildings is
                // never called and the catch only hides the loading state.
                val defaultBuilding = buildingsPublicRepository.getPrimaryBuilding()
                inMain {
                    // Keeps the first entity for each uuid, e.g. [A(1), B(2), C(1)] becomes [A,
                    // B].
                    view?.setBuildings(observedResource?.data?.distinctBy { it.uuid })
                    view?.hideLoading()
                    handleDefaultBuilding(defaultBuilding)
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load buildings")
                inMain {
                    view?.hideLoading()
                }
            }
        }
        // Runs right after the coroutine is launched, without waiting for the buildings to load.
        onScreenLoaded(TrackScreensV2.PRIMARY_BUILDING_SELECTION)
    }

    override fun handleDefaultBuilding(building: BuildingEntity) {
        view?.setDefaultBuilding(building)
    }

    override fun handleSavePrimaryBuildingButtonClick(building: BuildingEntity) {
        view?.showLoading()
        launchCoroutine {
            try {
                // Read before the update so that the comparison below still sees the old default.
                val currentPrimaryBuilding = buildingsPublicRepository.getDefaultBuilding()
                // A building with a null uuid is passed as an empty string.
                buildingsPublicRepository.updateDefaultBuildingUuid(building.uuid.orEmpty(), true)
                inMain {
                    showBuildingSavedToast()
                    // The toast is shown in both branches, but loading is hidden only when the
                    // building did not change; on a change, the view is handed the new building
                    // instead.
                    if (building.uuid != currentPrimaryBuilding.uuid) {
                        view?.onDefaultBuildingIdUpdated(building)
                    } else {
                        view?.hideLoading()
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to select building")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun onViewDestroyed() {
        // Intentionally blank
    }

    override fun openSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        // Hides the loading state before navigation starts.
        view?.hideLoading()
        router.openSplashScreen(backgroundBitmap = backgroundBitmap, logoBitmap = logoBitmap)
    }

    override fun showBuildingSavedToast() {
        view?.showBuildingSavedToast(show = true)
        // Cancels any earlier timer so it cannot hide this new toast before its own delay has
        // passed.
        toastJob?.cancel()
        val job = Job()
        // Adding the job to the scope makes it the parent of this coroutine, so cancelling
        // toastJob cancels the wait; the delay runs on the io dispatcher.
        launchCoroutine(defaultCoroutinesScope + job, context = defaultDispatchersProvider.io) {
            try {
                delay(TOAST_DELAY_TIME)
                inMain {
                    view?.showBuildingSavedToast(show = false)
                }
            } catch (error: Throwable) {
                inMain {
                    view?.showBuildingSavedToast(show = false)
                }
            }
        }
        // Stored only after the launch, so the next call cancels this job.
        toastJob = job
    }

    override fun loadLocalization(keys: List<String>?) {
        // The map arrives through a callback and goes to whichever view is bound at that time.
        keys?.let { localizationProvider.getValues(it) { map -> view?.setLocalization(map) } }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast is unchecked at compile time, so binding a view that does not implement
        // BuildingsV2Contract.View throws ClassCastException.
        this.view = view as BuildingsV2Contract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadDefaultBuildingConfig(buildingUuid: String) {
        launchCoroutine {
            try {
                // The flow keeps being collected, so every SUCCESS or ERROR emission passes its
                // data, which may be null, to the view; all other statuses are skipped.
                themeRepository.loadTheme(buildingUuid).collect {
                    when (it.status) {
                        Status.SUCCESS, Status.ERROR -> inMain {
                            view?.loadThemeImages(it.data)
                        }
                        else -> {}
                    }
                }
            } catch (error: Throwable) {
                // A failure only hides the loading state; no theme images are passed to the view.
                Timber.e(error, "Unable to load theme")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    companion object {
        /**
         * Time in milliseconds (4 seconds) before the saved-building toast is hidden.
         */
        private const val TOAST_DELAY_TIME = 4000L
    }
}
