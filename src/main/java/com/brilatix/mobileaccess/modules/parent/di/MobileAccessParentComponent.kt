/*
 * Dagger subcomponent supplying MobileAccessParentFragment's dependencies from
 * MobileAccessParentModule: build it with Factory.create, then call inject.
 */
package com.brilatix.mobileaccess.modules.parent.di

import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MobileAccessParentModule::class])
interface MobileAccessParentComponent {
    fun inject(fragment: MobileAccessParentFragment)

    @Subcomponent.Factory
    interface Factory {
        // BindsInstance makes this fragment instance injectable inside the subcomponent.
        fun create(@BindsInstance fragment: MobileAccessParentFragment): MobileAccessParentComponent
    }
}
