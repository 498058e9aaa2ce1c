/*
 * Supplies an AddAddressDeliveryComponent built for the fragment passed in.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.di

import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment

interface AddAddressDeliveryComponentProvider {

    fun provideAddAddressDeliveryComponent(fragment: AddAddressDeliveryFragment): AddAddressDeliveryComponent
}
