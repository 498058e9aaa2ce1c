/*
 * Dagger subcomponent for TakeActionFragment: its factory binds the fragment instance into the
 * graph, and TakeActionModule supplies the presenter and router bindings.
 */
package com.brilatix.livesafe.modules.action.di

import com.brilatix.livesafe.modules.action.view.TakeActionFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [TakeActionModule::class])
interface TakeActionComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: TakeActionFragment): TakeActionComponent
    }

    fun inject(fragment: TakeActionFragment)
}
