/*
 * Drives the menu item screen. It fetches item details on the IO dispatcher, stores them and hands
 * them to the bound view on the main dispatcher, showing and hiding the loader around the call.
 * The price shown is read from the stored details. The view reference is shared state set by
 * bindView and cleared by unbindView. Every view call is null-safe, so results that arrive after
 * unbind are dropped.
 */
package com.brilatix.orderahead.modules.menuitem.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.modules.menuitem.contract.MenuItemContract
import com.brilatix.orderahead.services.OrderAheadRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class MenuItemPresenter @Inject constructor(
    val router: MenuItemContract.Router,
    val repository: OrderAheadRepository,
    val embraceEventsListener: EmbraceEventsListener,
    val localizationProvider: LocalizedStringsProvider,
    @DefaultCoroutineScope private val scope: CoroutineScope,
    @DefaultDispatchersProvider private val dispatchersProvider: DispatchersProvider
) : MenuItemContract.Presenter {

    private var view: MenuItemContract.View? = null
    private var details: MenuItemEntity? = null

    override fun <T : BaseView> bindView(view: T) {
        // A view that does not implement MenuItemContract.View is stored as null, which turns
        // every later view call into a no-op.
        this.view = view as? MenuItemContract.View
    }

    override fun unbindView() {
        view = null
    }

    @SuppressLint("CheckResult")
    override fun loadDetails(vendorUuid: String?, menuUuid: String?, categoryItemId: String?, menuItemId: String?) {
        view?.showLoading()
        scope.coLaunchCoroutine(dispatchersProvider.io) {
            try {
                val response = repository.getMenuItemDetails(
                    vendorUuid,
                    menuUuid,
                    categoryItemId,
                    menuItemId
                )
                coInMain(dispatchersProvider.main) {
                    // If any link of the response chain is null, the stored details and the view
                    // stay unchanged, but the loader is still hidden.
                    response?.detailsData?.menuItem?.let {
                        details = it
                        view?.setDetails(it)
                    }
                    view?.hideLoading()
                }
            } catch (e: Throwable) {
                coInMain(dispatchersProvider.main) {
                    Timber.e(e, "Unable to load details")
                    embraceEventsListener.sendError(e, "Load menu details failure")
                    view?.hideLoading()
                }
            }
        }
    }

    override fun calculatePrice() {
        // With no details stored, for example before loading finishes, the view receives 0.
        view?.setPrice(details?.price ?: 0)
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        calculatePrice()
    }

    override fun onViewDestroyed() {

    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup entirely. The callback reads view when it fires, so strings
        // that arrive after unbind are discarded.
        keys?.let {
            localizationProvider.getValues(keys) { strings ->
                view?.setLocalization(strings)
            }
        }
    }
}
