/*
 * Fragment-scoped Dagger component for MainFragment, built from AppComponent and the fragment
 * instance, that installs MainModule so the injected presenter and router resolve to concrete
 * classes.
 */
package com.brilatix.modules.main.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.main.view.MainFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [MainModule::class])
@FragmentScope
interface MainComponent {
    fun inject(fragment: MainFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: MainFragment): MainComponent
    }
}
