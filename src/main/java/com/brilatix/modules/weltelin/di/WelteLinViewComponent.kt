/*
 * Fragment-scoped Dagger component: it takes app-wide dependencies from AppComponent, adds the
 * presenter and router bindings, and its factory binds the fragment instance for injection.
 */
package com.brilatix.modules.weltelin.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.weltelin.view.WelteLinFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [WelteLinViewModule::class]
)
interface WelteLinViewComponent {

    @Component.Factory
    interface Factory {

        fun create(component: AppComponent, @BindsInstance fragment: WelteLinFragment): WelteLinViewComponent
    }

    fun inject(fragment: WelteLinFragment)
}
