/*
 * Builds the injection graph for the licenses fragment from the app component's shared objects and
 * the fragment instance, then injects the fragment with the fragment-scoped presenter and router.
 */
package com.brilatix.modules.opensourcelicenses.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [OpenSourceLicensesModule::class])
interface OpenSourceLicensesComponent {

    fun inject(fragment: OpenSourceLicensesFragment)

    @Component.Factory
    interface Factory {

        // @BindsInstance puts this fragment into the graph, so any object built here can ask for
        // it by type.
        fun create(component: AppComponent, @BindsInstance fragment: OpenSourceLicensesFragment): OpenSourceLicensesComponent
    }
}
