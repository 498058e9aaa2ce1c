/*
 * A Dagger subcomponent for one LivesafeParentFragment. Its factory binds that fragment instance,
 * and inject fills the fragment's fields from LivesafeParentModule's bindings.
 */
package com.brilatix.livesafe.modules.parent.di

import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [LivesafeParentModule::class])
interface LivesafeParentComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: LivesafeParentFragment): LivesafeParentComponent
    }

    fun inject(fragment: LivesafeParentFragment)
}
