/*
 * Dagger component scoped to one fragment. Its factory takes the app-wide component for shared
 * dependencies and binds the fragment instance, and inject fills the fragment's @Inject fields
 * from the LocalLoggerDetailsModule bindings.
 */
package com.brilatix.modules.localloggerdetails.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [LocalLoggerDetailsModule::class],
    dependencies = [AppComponent::class]
)
interface LocalLoggerDetailsComponent {

    @Component.Factory
    interface Factory {

        fun create(
            component: AppComponent,
            @BindsInstance fragment: LocalLoggerDetailsFragment
        ): LocalLoggerDetailsComponent
    }

    fun inject(fragment: LocalLoggerDetailsFragment)

}
