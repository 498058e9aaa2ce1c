/*
 * Builds the fragment-scoped Dagger graph that injects a BasePathFragment, drawing app-wide
 * objects from AppComponent and local bindings from PathModule.
 */
package com.brilatix.modules.shuttle.inboundoutbound.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [PathModule::class])
interface PathComponent {

    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment instance lets scoped classes request it as a dependency.
         */
        fun create(component: AppComponent, @BindsInstance fragment: BasePathFragment): PathComponent
    }

    fun inject(fragment: BasePathFragment)
}
