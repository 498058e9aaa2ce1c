/*
 * Builds the fragment-scoped graph for the about screen, which draws on AppComponent and binds the
 * fragment as an instance so the router can receive it, then injects the fragment.
 */
package com.brilatix.modules.about.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.about.view.AboutThisAppFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [AboutThisAppModule::class])
interface AboutThisAppComponent {

    fun inject(fragment: AboutThisAppFragment)

    @Component.Factory
    interface Factory {

        fun create(appComponent: AppComponent, @BindsInstance fragment: AboutThisAppFragment): AboutThisAppComponent

    }

}
