/*
 * Dagger component that builds the post-creation fragment's object graph from AppComponent and
 * WelteLinCreatePostModule, under FragmentScope.
 */
package com.brilatix.modules.zalrivio.create.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [WelteLinCreatePostModule::class])
interface WelteLinCreatePostComponent {
    fun inject(fragment: WelteLinCreatePostFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment as an instance lets WelteLinCreatePostRouter receive it through
        // constructor injection; create must run before inject.
        fun create(component: AppComponent, @BindsInstance fragment: WelteLinCreatePostFragment): WelteLinCreatePostComponent
    }
}
