/*
 * Drives the menu screen by holding a view reference set through bindView and loading localization
 * once the view exists. It fetches menu items on the IO dispatcher, then switches to main to send
 * the open event and update the view. Failures are reported to the error listener and only hide
 * loading. Item taps go straight to the router.
 */
package com.brilatix.orderahead.modules.menu.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.menu.contract.MenuContract
import com.brilatix.orderahead.services.OrderAheadRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@SuppressLint("CheckResult")
class MenuPresenter @Inject constructor(
    private val router: MenuContract.Router,
    private val repository: OrderAheadRepository,
    private val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackEventListener: TrackEventListener,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
): MenuContract.Presenter {

    /**
     * Null until bindView receives a MenuContract.View and again after unbindView; every use is
     * null-safe, so results arriving after unbind are dropped.
     */
    private var view: MenuContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type clears the reference rather than throwing.
        this.view = if (view is MenuContract.View) view else null
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // bindView must run first; otherwise the keys are null and nothing is requested.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // noop
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the view when values arrive, so if the view was unbound by then
            // they are ignored.
            localizationProvider.getValues(keys) { localizedValues ->
                view?.setLocalization(localizedValues)
            }
        }
    }

    override fun loadMenu(vendorUuid: String?, vendorTitle: String?, menuId: String?, categoryId: String?, categoryName: String?) {
        // Loading is shown right away, and both the success and failure paths hide it on the main
        // dispatcher.
        view?.showLoading()
        defaultCoroutinesScope.coLaunchCoroutine(defaultDispatchersProvider.io) {
            try {
                val menu = repository.getMenu(vendorUuid, menuId, categoryId)
                coInMain(defaultDispatchersProvider.main) {
                    // Null arguments are dropped from the properties, so a null categoryId leaves
                    // only menu_id, menu_name and menu_category; the cast to non-null values
                    // relies on that filter.
                    trackEventListener.sendEvent(TrackEntity(
                        eventType = TrackEventType.ORDER_AHEAD_MENU_OPENED,
                        properties = mapOf(
                            "menu_id" to menuId,
                            "menu_name" to vendorTitle,
                            "menu_category_id" to categoryId,
                            "menu_category" to categoryName
                        ).filterValues { it != null } as Map<String, Any>

                    ))
                    view?.setMenuItems(items = menu)
                    view?.hideLoading()
                }
            } catch (error: Throwable) {
                // A failed getMenu is only reported, and the view keeps whatever items it already
                // showed.
                coInMain(defaultDispatchersProvider.main) {
                    embraceEventsListener.sendError(error, message = "Get menu failure")
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleMenuItemClick(
        vendorEntity: VendorEntity?,
        categoryId: String?,
        categoryName: String?,
        item: MenuItemEntity,
        activityResultLauncher: ActivityResultLauncher<Bundle>
    ) {
        // No presenter state is involved; the router receives the arguments unchanged.
        router.openMenuItem(
            vendorEntity = vendorEntity,
            categoryId = categoryId,
            categoryName = categoryName,
            item = item,
            activityResultLauncher = activityResultLauncher
        )
    }
}
