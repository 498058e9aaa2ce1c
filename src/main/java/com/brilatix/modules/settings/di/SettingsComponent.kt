/*
 * A Dagger component scoped to the settings fragment's lifetime. It takes app-wide bindings from
 * `AppComponent`, and its factory binds the `SettingsFragment` instance so the router can inject
 * it.
 */
package com.brilatix.modules.settings.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.settings.view.SettingsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [SettingsModule::class])
interface SettingsComponent {

    fun inject(fragment: SettingsFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so each fragment needs its own component created
        // through this factory.
        fun create(component: AppComponent,
                   @BindsInstance fragment: SettingsFragment): SettingsComponent
    }
}
