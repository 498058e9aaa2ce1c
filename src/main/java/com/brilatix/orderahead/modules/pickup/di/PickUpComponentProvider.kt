/*
 * The application object must implement this so PickUpFragment can build its component.
 */
package com.brilatix.orderahead.modules.pickup.di

import com.brilatix.orderahead.modules.pickup.view.PickUpFragment

interface PickUpComponentProvider {
    fun providePickUpComponent(fragment: PickUpFragment): PickUpComponent
}
