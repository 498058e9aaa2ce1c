/*
 * Dagger subcomponent whose factory binds a given DallanexRegisterFragment as an instance, applies
 * DallanexRegisterModule's bindings and injects that same fragment.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.di

import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DallanexRegisterModule::class])
interface DallanexRegisterComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: DallanexRegisterFragment): DallanexRegisterComponent
    }

    fun inject(fragment: DallanexRegisterFragment)
}
