package com.brilatix.orderahead.data.services

import com.brilatix.orderahead.data.entities.address.Address
import com.brilatix.orderahead.data.entities.category.CategoryResponse
import com.brilatix.orderahead.data.entities.company.CompaniesResponse
import com.brilatix.orderahead.data.entities.country.Country
import com.brilatix.orderahead.data.entities.menu.MenuItemResponse
import com.brilatix.orderahead.data.entities.menuitem.MenuItemDetailsResponse
import com.brilatix.orderahead.data.entities.order.AddItemBody
import com.brilatix.orderahead.data.entities.order.OrderIdResponse
import com.brilatix.orderahead.data.entities.order.OrderItemsResponse
import com.brilatix.orderahead.data.entities.vendor.ProviderAuthUrl
import com.brilatix.orderahead.data.entities.vendor.ProviderAuthUrlRequest
import com.brilatix.orderahead.data.entities.vendor.UIMetadataResponse
import com.brilatix.orderahead.data.entities.vendor.VendorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OrderAheadApiService {

    /**
     * The first page of the building's vendors that take [typeName] orders; the response's paging
     * link leads on from there.
     */
    @GET("api/order-ahead/v1/companies")
    suspend fun getCompanies(@Query("order_type") typeName: String): CompaniesResponse

    @GET
    suspend fun getNextPageCompanies(@Url url: String): CompaniesResponse

    @GET("api/order-ahead/v1/companies/{companyUuid}/vendor")
    suspend fun getVendor(@Path("companyUuid") companyUuid: String?): VendorResponse

    @GET("api/order-ahead/v1/vendors/{vendorUuid}/menus/{menuId}/categories")
    suspend fun getCategories(
        @Path("vendorUuid") vendorUuid: String?,
        @Path("menuId") menuId: String?
    ): CategoryResponse

    @GET("api/order-ahead/v1/vendors/{vendorUuid}/menus/{menuId}/categories/{categoryId}")
    suspend fun getMenu(
        @Path("vendorUuid") vendorUuid: String?,
        @Path("menuId") menuId: String?,
        @Path("categoryId") categoryId: String?
    ): MenuItemResponse

    @GET("api/order-ahead/v1/vendors/{vendorUuid}/menus/{menuId}/categories/{categoryId}/items/{itemId}")
    suspend fun getMenuItemDetails(
        @Path("vendorUuid") vendorUuid: String?,
        @Path("menuId") menuId: String?,
        @Path("categoryId") categoryId: String?,
        @Path("itemId") itemId: String?
    ): MenuItemDetailsResponse

    /** The user's open order (the cart) at the vendor. */
    @GET("api/order-ahead/v1/vendors/{vendorUuid}/orders/current")
    suspend fun getOrderId(@Path("vendorUuid") vendorUuid: String?): OrderIdResponse

    @GET("api/order-ahead/v1/vendors/{vendorUuid}/orders/{orderId}/items")
    suspend fun getOrderItems(
        @Path("vendorUuid") vendorUuid: String?,
        @Path("orderId") orderId: String?
    ): OrderItemsResponse

    @POST("api/order-ahead/v1/vendors/{vendorUuid}/orders/{orderId}/items")
    suspend fun addItemToOrder(
        @Path("vendorUuid") vendorUuid: String?,
        @Path("orderId") orderId: String?,
        @Body addItemBody: AddItemBody
    ): OrderItemsResponse

    @GET("api/order-ahead/v1/companies/{companyUuid}/ui-metadata")
    suspend fun getUIMetadata(@Path("companyUuid") companyUuid: String?): UIMetadataResponse

    @POST("api/order-ahead/v1/provider-auth-url")
    suspend fun getProviderAuthUrl(
        @Query("redirect_url") redirectUrl: String?,
        @Body request: ProviderAuthUrlRequest
    ): ProviderAuthUrl

    @GET("api/order-ahead/v1/countries")
    suspend fun getCountries(): List<Country>

    @GET("api/order-ahead/v1/users/{userUuid}/addresses")
    suspend fun getAddresses(@Path("userUuid") userUuid: String): List<Address>

    @POST("api/order-ahead/v1/addresses")
    suspend fun addAddress(@Body address: Address)
}
