/*
 * Lets a host hand out a DeliveryComponent built for a given DeliveryFragment.
 */
package com.brilatix.orderahead.modules.delivery.di

import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment

interface DeliveryComponentProvider {

    fun provideDeliveryComponent(fragment: DeliveryFragment): DeliveryComponent

}
