/*
 * Builds the per-fragment dependency graph for the log entry sheet, drawing shared services from
 * the app component.
 */
package com.brilatix.modules.localloggerinfo.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [LocalLoggerInfoModule::class],
    dependencies = [AppComponent::class]
)
@FragmentScope
interface LocalLoggerInfoComponent {

    fun inject(fragment: LocalLoggerInfoFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance so the router can take it in its constructor.
        fun create(component: AppComponent, @BindsInstance fragment: LocalLoggerInfoFragment): LocalLoggerInfoComponent
    }
}
