/*
 * Dagger subcomponent for EmergencyOptionsFragment: its factory binds the fragment instance into
 * the graph, and EmergencyOptionsModule supplies the presenter and router bindings.
 */
package com.brilatix.livesafe.modules.emergencyoptions.di

import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [EmergencyOptionsModule::class])
interface EmergencyOptionsComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: EmergencyOptionsFragment): EmergencyOptionsComponent
    }

    fun inject(fragment: EmergencyOptionsFragment)
}
