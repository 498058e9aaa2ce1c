/*
 * Dagger subcomponent that takes the DallanexActivity as a bound instance when created, then
 * injects that activity using DallanexModule bindings.
 */
package com.dallanex.kastlecontroller.di

import com.dallanex.kastlecontroller.DallanexActivity
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DallanexModule::class])
interface DallanexComponent {
    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance activity: DallanexActivity,
        ): DallanexComponent
    }

    fun inject(activity: DallanexActivity)
}
