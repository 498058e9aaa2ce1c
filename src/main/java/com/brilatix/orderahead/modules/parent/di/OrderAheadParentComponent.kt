/*
 * Dagger subcomponent for one parent fragment. The factory binds that fragment instance, which the
 * router needs as a dependency, and inject fills the fragment's fields.
 */
package com.brilatix.orderahead.modules.parent.di

import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OrderAheadParentModule::class])
interface OrderAheadParentComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: OrderAheadParentFragment): OrderAheadParentComponent
    }

    fun inject(fragment: OrderAheadParentFragment)
}
