/*
 * Dagger graph for the view-all screen, scoped to one fragment: it draws on AppComponent's
 * bindings plus the fragment instance passed to the factory, and injects that fragment.
 */
package com.brilatix.modules.viewall.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ViewAllModuleModule::class])
interface ViewAllModuleComponent {

    fun inject(fragment: ViewAllModuleFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: ViewAllModuleFragment): ViewAllModuleComponent
    }
}
