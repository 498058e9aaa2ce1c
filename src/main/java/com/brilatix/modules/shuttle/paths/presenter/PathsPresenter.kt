/*
 * Holds a nullable view between bindView and unbindView and requests localized strings once the
 * view is created. It also forwards info clicks, with their possibly null route, straight to the
 * router.
 */
package com.brilatix.modules.shuttle.paths.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.contract.PathsContract

import javax.inject.Inject

class PathsPresenter @Inject constructor(
    private val router: PathsContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : PathsContract.Presenter {

    private var view: PathsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not a PathsContract.View leaves the reference null, so later view calls
        // do nothing.
        this.view = view as? PathsContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun handleInfoClick(item: RouteEntity?) {
        router.openRouteInfo(item)
    }

    /**
     * Null keys skip the lookup. The callback reads the view when it runs, so if unbindView came
     * first the strings are dropped.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }
}
