/*
 * Dagger component for the log-source screen, scoped to the fragment. It takes app-wide services
 * from AppComponent and the presenter and router bindings from LocalLoggerModule. The factory
 * binds the fragment instance so LocalLoggerRouter can receive it. inject must run before the
 * fragment uses its injected fields.
 */
package com.brilatix.modules.locallogger.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.locallogger.view.LocalLoggerFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [LocalLoggerModule::class]
)
interface LocalLoggerComponent {

    fun inject(fragment: LocalLoggerFragment)

    @Component.Factory
    interface Factory {

        fun create(
                component: AppComponent,
                @BindsInstance fragment: LocalLoggerFragment
        ): LocalLoggerComponent
    }
}
