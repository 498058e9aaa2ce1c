/*
 * Declares the Dagger subcomponent for the in-person screen, which is built once per fragment with
 * that fragment bound as an instance.
 */
package com.brilatix.orderahead.modules.inperson.di

import com.brilatix.orderahead.modules.inperson.view.InPersonFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [InPersonModule::class])
interface InPersonComponent {

    fun inject(fragment: InPersonFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: InPersonFragment): InPersonComponent
    }
}
