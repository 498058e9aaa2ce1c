/*
 * Drives the routes screen. Once the view is created, it requests localized strings, shows
 * loading, and then collects the route flow from ShuttleRepository in a coroutine, pushing each
 * usable emission to the view on the main thread. The view reference is set by bindView and
 * cleared by unbindView, so every call on it turns into a no-op after unbinding. Clicks go
 * straight to the router.
 */
package com.brilatix.modules.shuttle.routes.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class RoutesPresenter @Inject constructor(
    private val router: RoutesContract.Router,
    private val shuttleRepository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    RoutesContract.Presenter {

    private var view: RoutesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement RoutesContract.View leaves the reference null instead of
        // throwing.
        this.view = view as? RoutesContract.View
    }

    override fun onViewCreated() {
        loadLocalization(this.view?.getLocalizationKeys())
        this.view?.showLoading()

        launchCoroutine {
            try {
                shuttleRepository.loadRoutes().collect { resource ->

                    // Skip loading emissions that carry no data yet
                    if (!(resource.data == null && resource.status == Status.LOADING)) {
                        inMain(this) {
                            view?.hideLoading()
                            view?.setRoutes(resource.data)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // A failure while loading or collecting only hides the loader and logs the error,
                // and setRoutes is not called.
                inMain(this) { view?.hideLoading() }
                Timber.e(throwable, "Unable to load roads")
            }
        }
    }

    override fun onViewDestroyed() {}

    override fun handleItemClick(item: RouteEntity?) {
        router.openRoute(item)
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { result -> view?.setLocalization(result) }
        }
    }
}
