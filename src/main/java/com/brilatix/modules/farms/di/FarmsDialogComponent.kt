/*
 * Builds a fragment-scoped Dagger graph for FarmsDialogFragment on top of AppComponent, adding the
 * module's bindings.
 */
package com.brilatix.modules.farms.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.farms.view.FarmsDialogFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        FarmsDialogModule::class
    ]
)
interface FarmsDialogComponent {

    fun inject(view: FarmsDialogFragment)

    @Component.Factory
    interface Factory {
        // The fragment passed here becomes injectable in the graph, so bindings such as the
        // presenter or router can depend on it.
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: FarmsDialogFragment,
        ): FarmsDialogComponent
    }
}
