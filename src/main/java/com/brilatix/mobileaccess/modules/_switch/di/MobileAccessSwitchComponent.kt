/*
 * Dagger subcomponent built around one fragment instance: the factory binds that fragment into the
 * graph so the router can receive it, and inject fills the fragment's @Inject fields.
 */
package com.brilatix.mobileaccess.modules._switch.di

import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        MobileAccessSwitchModule::class
    ]
)
interface MobileAccessSwitchComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MobileAccessSwitchFragment): MobileAccessSwitchComponent
    }

    fun inject(fragment: MobileAccessSwitchFragment)
}
