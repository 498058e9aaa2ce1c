/*
 * Bundles every piece of home screen data into one value, each wrapped in a Resource that starts
 * as Resource.loading(null), so a freshly built instance means everything is still loading. Fields
 * declared var can be replaced in place, while val fields change only through the data class copy.
 */
package com.brilatix.modules.home.contract

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.FlexibleCardEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity

/**
 * The out projections accept a Resource of any List subtype but stop writing through it, and
 * nullable type arguments such as the cards allow a null value inside the resource.
 */
data class HomeScreenContentData(
    val buildings: Resource<out List<BuildingEntity>> = Resource.loading(null),
    var userInfo: Resource<out UserInfoEntity?> = Resource.loading(null),
    var defaultBuilding: Resource<BuildingEntity> = Resource.loading(null),
    var paymentCards: Resource<out List<PaymentCardEntity>> = Resource.loading(null),
    var company: Resource<CompanyEntity> = Resource.loading(null),
    var theme: Resource<ThemeEntity> = Resource.loading(null),
    var utilityButtons: Resource<out List<TraitEntity>> = Resource.loading(null),
    var homeScreenItems: Resource<out List<CategoryDataEntity>> = Resource.loading(null),
    var promotedArticle: Resource<CategoryInfoEntity> = Resource.loading(null),
    var spotLightItems: Resource<out List<CategoryDataEntity>> = Resource.loading(null),
    val category: Resource<CategoryInfoEntity?> = Resource.loading(null),
    val firstCard: Resource<FlexibleCardEntity?> = Resource.loading(null),
    val secondCard: Resource<FlexibleCardEntity?> = Resource.loading(null),
    val thirdCard: Resource<FlexibleCardEntity?> = Resource.loading(null),
    val fourthCard: Resource<FlexibleCardEntity?> = Resource.loading(null),
    val fifthCard: Resource<FlexibleCardEntity?> = Resource.loading(null),
    val sixthCard: Resource<FlexibleCardEntity?> = Resource.loading(null)
)
