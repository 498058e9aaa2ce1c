/*
 * Implementers build the DeliveryDetailsComponent for a given fragment, which gives that fragment
 * its injector.
 */
package com.brilatix.orderahead.modules.deliverydetails.di

import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment

interface DeliveryDetailsComponentProvider {
    fun provideDeliveryDetailsComponent(fragment: DeliveryDetailsFragment): DeliveryDetailsComponent
}
