/*
 * Dagger component for the paths fragment. Its factory takes the app component and binds the
 * fragment instance, which the router injects, and inject then fills the fragment's fields.
 */
package com.brilatix.modules.shuttle.paths.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.paths.view.PathsFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [PathsModule::class])
interface PathsComponent {

    fun inject(fragment: PathsFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: PathsFragment): PathsComponent
    }
}
