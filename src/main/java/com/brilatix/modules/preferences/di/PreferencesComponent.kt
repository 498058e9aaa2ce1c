/*
 * Dagger graph for the preferences screen, built from AppComponent's exposed bindings plus
 * PreferencesModule and scoped to FragmentScope.
 */
package com.brilatix.modules.preferences.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.preferences.view.PreferencesFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        PreferencesModule::class
    ]
)
interface PreferencesComponent {

    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance, so objects in this graph can request it.
         */
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: PreferencesFragment,
        ): PreferencesComponent
    }

    fun inject(fragment: PreferencesFragment)
}
