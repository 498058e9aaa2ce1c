/*
 * Drives the delivery companies screen by reusing the base companies-list presenter with the
 * DELIVERY company type and adding a selected delivery address. loadDefaultBuilding fetches the
 * default building on the io dispatcher. Back on the main dispatcher, it picks the address stored
 * in shared preferences or falls back to the building's address. That address goes to the view and
 * into selectedAddress. handleAddressClick hands selectedAddress to the router, and
 * handleDeliveryDetailsResult replaces it with a non-null returned address.
 */
package com.brilatix.orderahead.modules.delivery.presenter

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.StringBuilderFactory
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.common.companies.presenter.BaseCompaniesListPresenter
import com.brilatix.orderahead.modules.delivery.contract.DeliveryContract
import com.brilatix.orderahead.services.OrderAheadRepository
import com.brilatix.orderahead.utils.extensions.toAddressEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@SuppressLint("CheckResult")
class DeliveryPresenter @Inject constructor(
        private val router: DeliveryContract.Router,
        private val embraceEventsListener: EmbraceEventsListener,
        orderAheadRepository: OrderAheadRepository,
        private val defaultBuildingProvider: DefaultBuildingProvider,
        localizationProvider: LocalizedStringsProvider,
        private val sharedPreferences: SharedPreferences,
        @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : BaseCompaniesListPresenter<DeliveryContract.View>(
        embraceEventsListener,
        orderAheadRepository,
        localizationProvider,
        defaultCoroutinesScope,
        defaultDispatchersProvider
), DeliveryContract.Presenter {

    /**
     * Stays null until loadDefaultBuilding succeeds or a non-null details result arrives; only
     * handleAddressClick reads it.
     */
    private var selectedAddress: AddressEntity? = null

    override fun getCompanyType(): CompanyType = CompanyType.DELIVERY

    override fun handleAddressClick(activityResultLauncher: ActivityResultLauncher<Bundle>) {
        // The router receives null when no address has been chosen yet.
        router.navigateToDeliveryDetails(selectedAddress, activityResultLauncher)
    }

    override fun handleDeliveryDetailsResult(address: AddressEntity?) {
        // A null result leaves both the stored selection and the view unchanged.
        address?.let {
            selectedAddress = it
            view?.setSelectedAddress(it)
        }
    }

    override fun loadDefaultBuilding() {
        view?.showLoading()
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                // The saved address is read only after this call returns, so if it throws, nothing
                // is selected even when a saved address exists.
                val defaultBuilding = defaultBuildingProvider.getDefaultBuilding()
                // View and selection updates run on the main dispatcher.
                coInMain(defaultDispatchersProvider.main) {
                    val preferredAddressEntityString = sharedPreferences.getString("selected_address", null)

                    // Stored address is preferred; the default building's address is the fallback
                    val preferredAddressEntity = (preferredAddressEntityString?.let {
                        StringBuilderFactory.fromJson(preferredAddressEntityString, AddressEntity::class.java)
                    } ?: defaultBuilding.toAddressEntity())
                    view?.setSelectedAddress(preferredAddressEntity)
                    // Kept in step with what the view shows, so a later address click passes the
                    // router the same address.
                    selectedAddress = preferredAddressEntity
                }
            } catch (throwable: Throwable) {
                // The error goes to embraceEventsListener and is not rethrown, so the launched
                // coroutine ends here.
                coInMain(defaultDispatchersProvider.main) {
                    embraceEventsListener.sendError(throwable, "Load default building failure")
                }
            }
        }
    }

    override fun onViewDestroyed() {

    }

}
