/*
 * Presenter for a delivery-address picker that loads the user's addresses, remembers the chosen
 * one and hands it back through the router. bindView must run first, because every view call goes
 * through the nullable view and does nothing after unbindView. loadAddresses gets the user uuid on
 * the io dispatcher, then shows loading on main and starts fetchAddresses, which builds the list
 * on io and returns it to main. The selection is kept in SharedPreferences under
 * SELECTED_ADDRESS_KEY by onAddressSelected and read back both to mark the selected row and to
 * fill the Bundle sent on apply.
 */
package com.brilatix.orderahead.modules.deliverydetails.presenter

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.StringBuilderFactory
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.orderahead.services.OrderAheadRepository
import com.brilatix.orderahead.utils.extensions.toAddressEntity
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The same key names both the stored preference and the entry in the result Bundle.
 */
private const val SELECTED_ADDRESS_KEY = "selected_address"

@SuppressLint("CheckResult")
class DeliveryDetailsPresenter @Inject constructor(private val router: DeliveryDetailsContract.Router,
                                                   private val orderAheadRepository: OrderAheadRepository,
                                                   private val defaultBuildingProvider: DefaultBuildingProvider,
                                                   private val userUuidProvider: UserUuidProvider,
                                                   private val localizationProvider: LocalizedStringsProvider,
                                                   private val embraceEventsListener: EmbraceEventsListener,
                                                   private val sharedPreferences: SharedPreferences,
                                                   @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
                                                   @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider) :
        DeliveryDetailsContract.Presenter {

    private var view: DeliveryDetailsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves view null, so later view calls are
        // silently skipped.
        this.view = view as? DeliveryDetailsContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun handleNewAddressClick() {
        router.navigateToCreateNewAddress()
    }

    override fun handleApplyClick() {
        // When nothing has been selected, getSelectedAddress returns null and the Bundle carries
        // null under the key.
        router.sendSelectedAddress(bundleOf(SELECTED_ADDRESS_KEY to getSelectedAddress()))
    }

    override fun handleCloseClick() {
        router.closeSelection()
    }

    override fun onViewDestroyed() = Unit

    override fun loadAddresses(savedInstanceState: Bundle?) {
        // This lambda is only invoked inside coInMain, so showLoading runs on the main dispatcher.
        val onUserUuidLoaded: (String) -> Unit = { userUuid ->
            view?.showLoading()
            fetchAddresses(userUuid)
        }
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            // Reading the uuid happens on io, and only the result crosses to main.
            val userUuid = userUuidProvider.getUserUuid()
            coInMain(defaultDispatchersProvider.main) {
                onUserUuidLoaded(userUuid)
            }
        }
    }

    private fun fetchAddresses(userUuid: String) {
        // A second coroutine on io does the network and preference reads, so the main thread only
        // touches the view.
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                val existingAddresses: List<AddressEntity> = orderAheadRepository.getAddresses(userUuid)
                val building = defaultBuildingProvider.getDefaultBuilding()
                // The building's own address always comes first in the list
                val addresses: MutableList<AddressEntity> =
                        mutableListOf(building.toAddressEntity()).apply { addAll(existingAddresses) }
                // The stored selection is used even if it is not among the loaded addresses; no
                // membership check is made.
                val selectedAddressId = getSelectedAddressUuid(building)
                coInMain(defaultDispatchersProvider.main) {
                    view?.setAddresses(addresses, selectedAddressId)
                    view?.hideLoading()
                }
            } catch (throwable: Throwable) {
                coInMain(defaultDispatchersProvider.main) {
                    embraceEventsListener.sendError(throwable, "Load addresses failure")
                    view?.hideLoading()
                }
            }
        }
    }

    private fun getSelectedAddress(): Serializable? {
        // A missing key returns null instead of attempting to convert the stored string.
        val json = sharedPreferences.getString(SELECTED_ADDRESS_KEY, null) ?: return null
        return StringBuilderFactory.fromJson(json, AddressEntity::class.java)
    }

    // Falls back to the default building's address when nothing has been selected yet
    private fun getSelectedAddressUuid(building: BuildingEntity): String {
        val selectedAddress = getSelectedAddress() as AddressEntity?
        return selectedAddress?.uuid ?: building.toAddressEntity().uuid ?: ""
    }

    override fun onAddressSelected(addressEntity: AddressEntity) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getSelectedAddress already sees the new address.
        sharedPreferences.edit().putSerializable(SELECTED_ADDRESS_KEY, addressEntity).apply()
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null list, as when no view is bound, skips the localization request entirely.
        keys ?: return
        // The callback may arrive after unbindView; the safe call then drops the values.
        localizationProvider.getValues(keys) { localization -> view?.setLocalization(localization) }
    }

}
