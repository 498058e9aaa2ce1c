package com.brilatix.orderahead.data.repositories

import com.brilatix.orderahead.data.services.OrderAheadApiService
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
import com.brilatix.orderahead.data.entities.company.CompanyType
import com.brilatix.orderahead.services.OrderAheadRepository

import javax.inject.Inject

/**
 * The injected API service is the class's only state, so calls do not depend on each other's
 * order.
 */
class OrderAheadRepositoryImpl @Inject constructor(private val apiService: OrderAheadApiService) : OrderAheadRepository {

    override suspend fun getCountries(): List<CountryEntity> {
        return apiService.getCountries().map { it.toDomainEntity() }
    }

    override suspend fun addAddress(address: AddressEntity) {
        apiService.addAddress(address.toDataEntity())
    }

    override suspend fun getAddresses(userUuid: String): List<AddressEntity> {
        return apiService.getAddresses(userUuid).map { it.toDomainEntity() }
    }

    override suspend fun getCompanies(companyType: CompanyType): CompaniesResponseEntity {
        // The enum is sent as its typeName string, so the request value comes from that property,
        // not from the enum constant name.
        return apiService.getCompanies(companyType.typeName).toDomainEntity()
    }

    /**
     * The caller supplies the full next-page URL, and it is passed through unchanged.
     */
    override suspend fun getNextPageCompanies(companiesNextPageUrl: String): CompaniesResponseEntity {
        return apiService.getNextPageCompanies(companiesNextPageUrl).toDomainEntity()
    }

    override suspend fun getVendor(companyUuid: String?): VendorEntity? {
        // A reply without a vendor gives null rather than an exception.
        return apiService.getVendor(companyUuid).vendor?.toDomainEntity()
    }

    override suspend fun getCategories(
        vendorUuid: String?,
        menuId: String?,
    ): List<CategoryEntity> {
        // If either categoryResponseData or the converted categories is null, the caller gets an
        // empty list.
        return apiService.getCategories(vendorUuid, menuId).categoryResponseData?.toDomainEntity()?.categories
            ?: emptyList()
    }

    override suspend fun getOrderId(vendorUuid: String?): String {
        // A missing orderIdData or orderId becomes "", which callers cannot tell apart from an id
        // that really is empty.
        return apiService.getOrderId(vendorUuid).orderIdData?.orderId ?: ""
    }

    override suspend fun getOrderItems(vendorUuid: String?, orderId: String?): OrderItemsDataEntity? {
        return apiService.getOrderItems(vendorUuid, orderId).data?.toDomainEntity()
    }

    override suspend fun getMenu(
        vendorUuid: String?,
        menuId: String?,
        categoryId: String?
    ): List<MenuItemEntity> {
        // A null at any step of responseData, category or menuItems yields an empty list, and map
        // keeps the server's item order.
        return apiService
            .getMenu(vendorUuid, menuId, categoryId)
            .responseData
            ?.category
            ?.menuItems
            ?.map { it.toDomainEntity() }
            ?: emptyList()
    }

    override suspend fun getMenuItemDetails(
        vendorUuid: String?,
        menuId: String?,
        categoryId: String?,
        itemId: String?,
    ): MenuItemDetailsResponseEntity {
        return apiService
            .getMenuItemDetails(vendorUuid, menuId, categoryId, itemId)
            .toDomainEntity()
    }

    override suspend fun addItemToOrder(
        vendorUuid: String?,
        orderId: String?,
        addItemBody: AddItemBodyEntity
    ): OrderItemsDataEntity? {
        // The body is converted to its data form before sending, and a reply with no data returns
        // null.
        return apiService.addItemToOrder(vendorUuid, orderId, addItemBody.toDataEntity())
            .data
            ?.toDomainEntity()
    }

    override suspend fun getUiMetadata(companyUuid: String?): UIMetadataResponseEntity {
        return apiService.getUIMetadata(companyUuid).toDomainEntity()
    }

    override suspend fun getProviderAuthUrl(
        redirectUrl: String?,
        requestEntity: ProviderAuthUrlRequestEntity
    ): ProviderAuthUrlEntity {
        // redirectUrl travels as its own argument, separate from the converted request body.
        return apiService.getProviderAuthUrl(redirectUrl, requestEntity.toDataEntity())
            .toDomainEntity()
    }
}
