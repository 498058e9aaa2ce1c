/*
 * Dagger subcomponent for one AddAddressDeliveryFragment: its factory binds the given fragment
 * into the graph next to AddAddressDeliveryModule's bindings, and inject fills that fragment's
 * fields.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.di

import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [AddAddressDeliveryModule::class])
interface AddAddressDeliveryComponent {

    fun inject(fragment: AddAddressDeliveryFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: AddAddressDeliveryFragment): AddAddressDeliveryComponent
    }
}
