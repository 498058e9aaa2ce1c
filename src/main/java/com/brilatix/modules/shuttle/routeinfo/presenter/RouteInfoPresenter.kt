/*
 * Loads a route from ShuttleRepository in a coroutine and pushes each emitted route to the bound
 * view, with loading shown before the request and hidden after each emission or failure. The view
 * is attached by bindView and cleared by unbindView, and every callback goes through the nullable
 * field, so results arriving after unbind are dropped. onViewCreated reads localization keys from
 * the view, so bindView must run first or no strings load.
 */
package com.brilatix.modules.shuttle.routeinfo.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class RouteInfoPresenter @Inject constructor(
    private val shuttleRepository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), RouteInfoContract.Presenter {

    private var view: RouteInfoContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement RouteInfoContract.View leaves the field null, which
        // silently disables all updates.
        this.view = view as? RouteInfoContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        if (keys != null) {
            localizationProvider.getValues(keys) {
                view?.setLocalization(
                    it
                )
            }
        }
    }

    override fun loadRoute(routeId: String?) {
        view?.showLoading()
        launchCoroutine {
            runCatching {
                // Handles every emission; a null route still hides the loader but leaves the
                // displayed route unchanged.
                shuttleRepository.loadRoute(routeId).collect { route ->
                    inMain {
                        route?.let { view?.setRoute(it) }
                        view?.hideLoading()
                    }
                }
            }.onFailure {
                // Any failure while loading or collecting hides the loader and is only logged; the
                // view receives no error state.
                inMain {
                    view?.hideLoading()
                }
                Timber.e(it, "Unable to load route")
            }
        }
    }

    override fun onViewDestroyed() {

    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }
}
