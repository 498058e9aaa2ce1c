/*
 * Dagger subcomponent that injects a DeliveryDetailsFragment. Its factory binds the fragment
 * instance, which makes the fragment available to the bindings from DeliveryDetailsModule.
 */
package com.brilatix.orderahead.modules.deliverydetails.di

import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DeliveryDetailsModule::class])
interface DeliveryDetailsComponent {

    fun inject(fragment: DeliveryDetailsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DeliveryDetailsFragment): DeliveryDetailsComponent
    }

}
