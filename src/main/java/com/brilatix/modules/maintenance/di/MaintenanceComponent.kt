/*
 * Dagger component scoped to one MaintenanceFragment, drawing shared dependencies from
 * AppComponent and bindings from MaintenanceModule. Its factory binds the fragment instance into
 * the graph, so create needs the fragment before inject can fill it.
 */
package com.brilatix.modules.maintenance.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.maintenance.view.MaintenanceFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [MaintenanceModule::class],
)
interface MaintenanceComponent {
    fun inject(fragment: MaintenanceFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: MaintenanceFragment
        ): MaintenanceComponent
    }
}
