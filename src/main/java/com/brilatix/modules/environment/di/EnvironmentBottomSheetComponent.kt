/*
 * Dagger component scoped to one bottom sheet, drawing shared bindings from AppComponent and the
 * presenter binding from EnvironmentBottomSheetModule.
 */
package com.brilatix.modules.environment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [EnvironmentBottomSheetModule::class])
interface EnvironmentBottomSheetComponent {
    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance so that objects in this graph can receive it, and
         * inject then fills the fragment's fields.
         */
        fun create(appComponent: AppComponent, @BindsInstance fragment: EnvironmentBottomSheet): EnvironmentBottomSheetComponent
    }

    fun inject(fragment: EnvironmentBottomSheet)
}
