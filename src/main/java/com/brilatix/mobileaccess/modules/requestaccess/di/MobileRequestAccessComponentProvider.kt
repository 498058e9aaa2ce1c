/*
 * Lets a host build the request-access Dagger subcomponent for a given fragment instance.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment

interface MobileRequestAccessComponentProvider {
    fun provideRequestAccessComponent(fragment: RequestAccessFragment): RequestAccessComponent
}
