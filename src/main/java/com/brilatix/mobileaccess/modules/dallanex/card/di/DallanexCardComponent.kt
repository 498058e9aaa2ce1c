/*
 * Dagger subcomponent that injects DallanexCardFragment with the bindings from DallanexCardModule.
 * Its factory binds the fragment instance, so other dependencies can take that fragment.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.di

import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        DallanexCardModule::class
    ]
)
interface DallanexCardComponent {
    fun inject(fragment: DallanexCardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DallanexCardFragment): DallanexCardComponent
    }
}
