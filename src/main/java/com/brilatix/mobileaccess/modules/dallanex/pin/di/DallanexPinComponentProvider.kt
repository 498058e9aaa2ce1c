/*
 * Lets the fragment get its subcomponent from the application context, which must implement this
 * interface.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.di

import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment

interface DallanexPinComponentProvider {
    fun provideDallanexPinComponent(fragment: DallanexPinFragment): DallanexPinComponent
}
