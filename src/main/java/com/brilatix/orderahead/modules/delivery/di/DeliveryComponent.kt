/*
 * Dagger subcomponent for the delivery screen: its factory binds the given DeliveryFragment into
 * the graph, and inject fills that fragment's fields using DeliveryModule's bindings.
 */
package com.brilatix.orderahead.modules.delivery.di

import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DeliveryModule::class])
interface DeliveryComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: DeliveryFragment): DeliveryComponent

    }

    fun inject(fragment: DeliveryFragment)

}
