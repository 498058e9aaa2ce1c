/*
 * Drives the main menu screen: it loads the vendor, its menu categories, the current order and a
 * delivery address, then pushes the results to the bound view. Each load starts a coroutine on
 * defaultCoroutinesScope with the io dispatcher and returns to the main dispatcher through
 * coInMain before it touches the view or the presenter's state. loadVendor is the entry point. On
 * success it starts loadDefaultBuilding and, when the vendor has menu ids, loadCategories. On
 * failure, handleGetVendorError either starts the LoadUiMetadata flow for a missing external auth
 * token or falls back to the default building and reports the error. The fields view,
 * deliveryAddress and vendor are shared across these calls, and bindView must run before
 * onViewCreated because the localization keys come from the view.
 */
package com.brilatix.orderahead.modules.mainmenu.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.StringBuilderFactory
import androidx.activity.result.ActivityResultLauncher
import app.mainmenu.auth.LoadProviderAuthUrl
import app.mainmenu.auth.LoadUiMetadata
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.data.entities.ExternalAuthTokenNotFoundError
import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.order.AddItemBodyEntity
import com.brilatix.orderahead.entities.order.OrderItemsDataEntity
import com.brilatix.orderahead.entities.vendor.UIMetadataResponseEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.mainmenu.contract.MainMenuContract
import com.brilatix.orderahead.services.OrderAheadRepository
import com.brilatix.orderahead.utils.extensions.toAddressEntity
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber

/**
 * Every view call goes through the nullable view field, so a result that arrives after unbindView
 * is silently dropped rather than failing.
 */
@SuppressLint("CheckResult")
class MainMenuPresenter @Inject constructor(
    internal val router: MainMenuContract.Router,
    internal val repository: OrderAheadRepository,
    private val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    private val defaultBuildingProvider: DefaultBuildingProvider,
    private val sharedPreferences: SharedPreferences,
    private val trackEventListener: TrackEventListener,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider internal val defaultDispatchersProvider: DispatchersProvider,
) : MainMenuContract.Presenter {

    /**
     * It is null until bindView and again after unbindView, and any callback that arrives while it
     * is null is skipped.
     */
    internal var view: MainMenuContract.View? = null

    /**
     * Filled by loadDefaultBuilding, either from the saved preference or from the default
     * building, and replaced by handleDeliveryDetailsResult. It stays null until one of these has
     * run.
     */
    private var deliveryAddress: AddressEntity? = null

    /**
     * Holds the last vendor loaded successfully, and handleStartOrder uses it when the order data
     * has no vendor title or company id.
     */
    private var vendor: VendorEntity? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement MainMenuContract.View leaves this null, which turns every
        // view call into a no-op.
        this.view = view as? MainMenuContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // With no view bound the keys are null, so loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun loadOrder(companyUuid: String?) {
        // The order id has to be fetched before the items, because the items request needs it. On
        // failure the error is only sent to embraceEventsListener and the view gets no further
        // call.
        view?.onOrderDataLoading()
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io,
            block = {
                try {
                    val orderId = repository.getOrderId(companyUuid)
                    val orderItems = repository.getOrderItems(companyUuid, orderId)
                    coInMain(defaultDispatchersProvider.main) {
                        view?.setOrderData(orderItems)
                    }
                } catch (e: Throwable) {
                    coInMain(defaultDispatchersProvider.main) {
                        embraceEventsListener.sendError(e, "Load order id, items failure")
                    }
                }
            }
        )
    }

    override fun handleAddressClick(activityResultLauncher: ActivityResultLauncher<Bundle>) {
        // The address may still be null here if loadDefaultBuilding has not finished or has
        // failed.
        router.navigateToDeliveryDetails(deliveryAddress, activityResultLauncher)
    }

    override fun handleDeliveryDetailsResult(address: AddressEntity?) {
        // A null result leaves the previously chosen or default address in place.
        if (address != null) {
            deliveryAddress = address
        }
    }
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback writes to whichever view is bound at the moment it runs.
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun loadVendor(
        companyUuid: String?,
        authActivityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        view?.showLoading()
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io,
            block = {
                try {
                    val vendorEntity = repository.getVendor(companyUuid)
                    coInMain(defaultDispatchersProvider.main) {
                        // These run on the main dispatcher. loadDefaultBuilding and loadCategories
                        // start their own coroutines and manage their own loading indicator, so
                        // the hideLoading below does not wait for them.
                        loadDefaultBuilding()
                        vendor = vendorEntity
                        vendorEntity?.let { view?.setVendorInfo(it) }
                        // When menuIds is null or empty, no categories request is made and the
                        // empty-menu view is not shown either.
                        if (vendorEntity != null && !vendorEntity.menuIds.isNullOrEmpty()) {
                            loadCategories(vendorEntity)
                        }
                        view?.hideLoading()
                    }
                } catch (e: Throwable) {
                    coInMain(defaultDispatchersProvider.main) {
                        // handleGetVendorError decides between the auth flow and the generic
                        // fallback, and the spinner is hidden in both cases.
                        handleGetVendorError(e, companyUuid, authActivityResultLauncher)
                        view?.hideLoading()
                    }
                }
            },
        )
    }

    private fun loadCategories(vendor: VendorEntity) {
        view?.showLoading()
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io,
            block = {
                try {
                    // Only the first menu id is used, so for menuIds ["m1", "m2"] only the
                    // categories of "m1" are fetched.
                    val categories = repository.getCategories(vendor.companyUuid, vendor.menuIds?.first())
                    coInMain(defaultDispatchersProvider.main) {
                        // A null or empty response shows the empty-menu view instead of an empty
                        // category list.
                        if (categories.isNullOrEmpty()) {
                            view?.showEmptyMenuView()
                        } else {
                            // Inactive categories are dropped first and the rest are sorted by
                            // displayOrder. For example, ACTIVE(3), INACTIVE(1) and ACTIVE(2)
                            // become [ACTIVE(2), ACTIVE(3)]. If every category is inactive,
                            // setCategories receives an empty list.
                            val activeCategories = categories
                                .filter { it.status == MenuStatus.ACTIVE }
                                .sortedBy { it.displayOrder }
                            view?.setCategories(vendor, activeCategories)
                        }
                        view?.hideLoading()
                    }
                } catch (e: Throwable) {
                    coInMain(defaultDispatchersProvider.main) {
                        // Any failure, network or parsing, also ends in the empty-menu view.
                        view?.showEmptyMenuView()
                        embraceEventsListener.sendError(e, "Load categories failure")
                        view?.hideLoading()
                    }
                }
            },
        )
    }

    internal fun loadProviderAuthUrl(
        companyUuid: String?,
        uiMetadata: UIMetadataResponseEntity,
        authActivityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // The presenter itself is handed to LoadProviderAuthUrl as common, together with the
        // launcher and the metadata.
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io,
            block = LoadProviderAuthUrl(
                authActivityResultLauncher = authActivityResultLauncher,
                uiMetadata = uiMetadata,
                common = this,
                companyUuid = companyUuid,
            ),
        )
    }

    override fun addItemToOrder(
        companyUuid: String?,
        addItemBodyEntity: AddItemBodyEntity,
        menuId: String?,
        categoryId: String?,
        categoryName: String?
    ) {
        view?.showLoading()
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io,
            block = {
                try {
                    // Another order-id request, then the add call. apply writes the fetched id
                    // into the caller's addItemBodyEntity before it is sent, so the caller's
                    // object is changed.
                    val orderId = repository.getOrderId(companyUuid)
                    val orderItems = repository.addItemToOrder(
                        companyUuid,
                        orderId,
                        addItemBodyEntity.apply { this.orderId = orderId },
                    )
                    coInMain(defaultDispatchersProvider.main) {
                        // The menu and category context is passed back along with the updated
                        // order.
                        view?.setOrderData(orderItems, menuId, categoryId, categoryName)
                        view?.hideLoading()
                    }
                } catch (e: Throwable) {
                    coInMain(defaultDispatchersProvider.main) {
                        embraceEventsListener.sendError(e, "Add item to order failure")
                        view?.hideLoading()
                    }
                }
            },
        )
    }

    override fun handleStartOrder(
        orderItemsData: OrderItemsDataEntity?,
        menuId: String?,
        categoryId: String?,
        categoryName: String?
    ) {
        // Only the first order item is reported. Menu name and vendor id prefer the order's vendor
        // and fall back to the stored vendor field.
        val event = TrackEntity(
            eventType = TrackEventType.ORDER_AHEAD_ORDER_STARTED,
            properties = mapOf(
                "menu_id" to menuId,
                "menu_name" to (orderItemsData?.vendor?.displayInfo?.title
                    ?: vendor?.displayInfo?.title),

                "menu_category_id" to categoryId,
                "menu_category" to categoryName,

                "menu_item_id" to orderItemsData?.items?.firstOrNull()?.id,
                "menu_item_name" to orderItemsData?.items?.firstOrNull()?.displayInfo?.title,
                "menu_item_quantity" to orderItemsData?.items?.firstOrNull()?.quantity,

                "menu_status" to orderItemsData?.status,

                "transaction_currency" to orderItemsData?.totalSummary?.currencyType,
                "transaction_total" to orderItemsData?.totalSummary?.total,
                "vendor_id" to (orderItemsData?.vendor?.companyId ?: vendor?.companyId),
            ).filterValues { it != null } as Map<String, Any>
        )
        // Because of filterValues, every null property is dropped before sending. For example, a
        // null categoryId means the event has no "menu_category_id" key.
        trackEventListener.sendEvent(event)
    }

    /**
     * Called from both the vendor success path and the non-403 error path, so a delivery address
     * is attempted in either case.
     */
    fun loadDefaultBuilding() {
        view?.showLoading()
        coLaunchCoroutine(
            scope = defaultCoroutinesScope,
            dispatcher = defaultDispatchersProvider.io,
            block = {
                try {
                    // The building is fetched on the io dispatcher, while the preference is read
                    // after switching to the main dispatcher.
                    val building = defaultBuildingProvider.getDefaultBuilding()
                    coInMain(defaultDispatchersProvider.main) {
                        // A saved address takes precedence over the default building's address
                        val savedAddress = sharedPreferences.getString("selected_address", null)
                            ?.let { StringBuilderFactory.fromJson(it, AddressEntity::class.java) as Serializable } as AddressEntity?
                        deliveryAddress = savedAddress ?: building.toAddressEntity()
                        view?.hideLoading()
                    }
                } catch (e: Throwable) {
                    coInMain(defaultDispatchersProvider.main) {
                        // On failure deliveryAddress keeps its previous value, possibly null.
                        Timber.e(e, "loadDefaultBuilding")
                        view?.hideLoading()
                        embraceEventsListener.sendError(e, "Load default building failure")
                    }
                }
            }
        )
    }

    private fun handleGetVendorError(
        throwable: Throwable,
        companyUuid: String?,
        authActivityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Only a 403 response has its body inspected. Any other status, or a non-HTTP error, takes
        // the else branch.
        if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            try {
                // A missing response or error body yields null here, and then nothing further
                // happens in this branch.
                val error = throwable.response()?.errorBody()?.source()?.let { bufferedSource ->
                    Moshi.Builder()
                        .build().adapter(ExternalAuthTokenNotFoundError::class.java)
                        .fromJson(bufferedSource)
                }
                // A 403 with any other error code, or with an unparsable body, only gets logged.
                // It does not call loadDefaultBuilding or onVendorLoadingError.
                if (error?.errorData?.code == ERROR_EXTERNAL_AUTH_TOKEN_NOT_FOUND) {
                    // This method does not hide the loading indicator again. The LoadUiMetadata
                    // block receives the presenter as common.
                    view?.showLoading()
                    coLaunchCoroutine(
                        scope = defaultCoroutinesScope,
                        dispatcher = defaultDispatchersProvider.io,
                        block = LoadUiMetadata(
                            common = this,
                            companyUuid = companyUuid,
                            authActivityResultLauncher = authActivityResultLauncher
                        ),
                    )
                }
            } catch (ioException: IOException) {
                // A read or parse failure of the error body is logged against the original HTTP
                // exception.
                Timber.e(throwable, "handleGetVendorError.IOException")
            }
        } else {
            // Even when the vendor fails, the delivery address is still loaded before the error is
            // reported and shown.
            loadDefaultBuilding()
            embraceEventsListener.sendError(throwable, "Load vendor failure")
            view?.onVendorLoadingError()
        }
        // Logged once for every error, whichever branch ran.
        Timber.e(throwable, "handleGetVendorError")
    }

    companion object {
        /**
         * Compared with errorData.code from a parsed 403 body to decide whether the auth metadata
         * flow starts.
         */
        private const val ERROR_EXTERNAL_AUTH_TOKEN_NOT_FOUND = "EXTERNAL_AUTH_TOKEN_NOT_FOUND"
    }
}
