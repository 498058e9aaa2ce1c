/*
 * Collects the repository's building results until the flow ends. Each success or failure
 * emission, and any thrown error, leads to one main-thread callback. Successful data then goes to
 * the view and is cached on the presenter. `inMain` is reached through `with(presenter)`, so it is
 * an extension provided by the presenter on this coroutine scope.
 */
package app.deeplink

import com.brilatix.core.data.repository.Status
import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the buildings and, on the main thread, invokes [callback] for every successful
 * response (then stores the buildings on the presenter and its view) and after a failure.
 */
suspend fun CoroutineScope.loadBuildings(
    presenter: MainPresenter,
    callback: () -> Unit,
) {
    try {
        val buildingsFlow = presenter.buildingsRepository.loadBuildings()

        // `collect` suspends until the flow completes, so the callback can fire several times if
        // the repository emits more than one result.
        buildingsFlow.collect { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // ignore
                }

                Status.SUCCESS -> {
                    with(presenter) {
                        // The callback runs before the buildings are stored, so it still sees the
                        // previous `presenter.buildings`; it fires even when `data` is null.
                        this@loadBuildings.inMain {
                            callback()

                            resource.data?.let { buildings ->
                                presenter.view?.setBuildings(buildings)
                                presenter.buildings = buildings
                            }
                        }
                    }
                }

                else -> {
                    with(presenter) {
                        this@loadBuildings.inMain {
                            callback()
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Errors thrown by `loadBuildings()` or while collecting end up here, so the caller is
        // still notified once.
        Timber.e(e, "Unable to load buildings")

        with(presenter) {
            this@loadBuildings.inMain {
                callback()
            }
        }
    }
}
