/*
 * Implemented by the application object, which the fragment casts its application context to in
 * order to get its subcomponent.
 */
package com.brilatix.mobileaccess.modules._switch.di

import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment

interface MobileAccessSwitchComponentProvider {
    fun provideMobileAccessSwitchComponent(fragment: MobileAccessSwitchFragment): MobileAccessSwitchComponent
}
