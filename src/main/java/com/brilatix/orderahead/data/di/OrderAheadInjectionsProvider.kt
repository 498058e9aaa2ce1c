package com.brilatix.orderahead.data.di

import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryComponent
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponent
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponent
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponent
import com.brilatix.orderahead.modules.inperson.di.InPersonComponent
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponent
import com.brilatix.orderahead.modules.menu.di.MenuComponent
import com.brilatix.orderahead.modules.menuitem.di.MenuItemComponent
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponent
import com.brilatix.orderahead.modules.pickup.di.PickUpComponent
import com.brilatix.orderahead.modules.ssoauth.di.SsoAuthComponent

/**
 * The order-ahead screens' component factories that the application graph hands out.
 */
interface OrderAheadInjectionsProvider {
    fun takeAddAddressDeliveryComponent(): AddAddressDeliveryComponent.Factory
    fun takeCountryPickerComponent(): CountryPickerComponent.Factory
    fun takeDeliveryComponent(): DeliveryComponent.Factory
    fun takeDeliveryDetailsComponent(): DeliveryDetailsComponent.Factory
    fun takeInPersonComponent(): InPersonComponent.Factory
    fun takeMainMenuComponent(): MainMenuComponent.Factory
    fun takeMenuComponent(): MenuComponent.Factory
    fun takeMenuItemComponent(): MenuItemComponent.Factory
    fun takeOrderAheadParentComponent(): OrderAheadParentComponent.Factory
    fun takePickUpComponent(): PickUpComponent.Factory
    fun takeSsoAuthComponent(): SsoAuthComponent.Factory
}
