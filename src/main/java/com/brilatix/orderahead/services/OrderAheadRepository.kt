/*
 * Declares the suspend calls the order-ahead flow makes: companies by type with paging, a vendor's
 * categories, menu items and item details, a company's vendor and UI metadata, building an order,
 * provider authorization, and country and address lookups. Many identifier parameters are
 * nullable, so callers may pass values not yet resolved. Menu lookups narrow step by step from
 * vendor and menu to category and then item. getOrderId returns a non-null String whose type
 * matches the orderId taken by addItemToOrder and getOrderItems.
 */
package com.brilatix.orderahead.services

import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.category.CategoryEntity
import com.brilatix.orderahead.entities.company.CompaniesResponseEntity
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.entities.menuitem.MenuItemDetailsResponseEntity
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.order.AddItemBodyEntity
import com.brilatix.orderahead.entities.order.OrderItemsDataEntity
import com.brilatix.orderahead.entities.vendor.ProviderAuthUrlEntity
import com.brilatix.orderahead.entities.vendor.ProviderAuthUrlRequestEntity
import com.brilatix.orderahead.entities.vendor.UIMetadataResponseEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity

interface OrderAheadRepository {

    /**
     * The first page is chosen by company type; later pages are fetched by passing the next-page
     * URL string, not a page number.
     */
    suspend fun getCompanies(companyType: CompanyType): CompaniesResponseEntity
    suspend fun getNextPageCompanies(companiesNextPageUrl: String): CompaniesResponseEntity
    suspend fun getCategories(vendorUuid: String?, menuId: String?): List<CategoryEntity>
    suspend fun getMenu(vendorUuid: String?, menuId: String?, categoryId: String?): List<MenuItemEntity>
    suspend fun getMenuItemDetails(vendorUuid: String?, menuId: String?, categoryId: String?, itemId: String?): MenuItemDetailsResponseEntity
    suspend fun getUiMetadata(companyUuid: String?): UIMetadataResponseEntity
    /**
     * Returns null when no vendor entity comes back for the company, so callers must handle that
     * case.
     */
    suspend fun getVendor(companyUuid: String?): VendorEntity?
    suspend fun getOrderId(vendorUuid: String?): String
    /**
     * Returns the same nullable items type as getOrderItems, so both results can go through the
     * same handling.
     */
    suspend fun addItemToOrder(vendorUuid: String?, orderId: String?, addItemBody: AddItemBodyEntity): OrderItemsDataEntity?
    suspend fun getOrderItems(vendorUuid: String?, orderId: String?): OrderItemsDataEntity?
    suspend fun getProviderAuthUrl(redirectUrl: String?, requestEntity: ProviderAuthUrlRequestEntity): ProviderAuthUrlEntity
    suspend fun getCountries(): List<CountryEntity>
    /**
     * Takes a non-null user UUID, while addAddress below returns nothing.
     */
    suspend fun getAddresses(userUuid: String): List<AddressEntity>
    suspend fun addAddress(address: AddressEntity)

}
