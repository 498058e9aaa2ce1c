/*
 * Dagger component that injects the dialog fragment. It draws shared bindings from the app-wide
 * AppComponent, and the presenter and router bindings from LocalLoggerSwitchModule.
 */
package com.brilatix.modules.localloggerswitch.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment
import dagger.BindsInstance
import dagger.Component

/**
 * Dagger component for injecting dependencies into [LocalLoggerSwitchDialogFragment]
 */
@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [LocalLoggerSwitchModule::class]
)
interface LocalLoggerSwitchComponent {
    fun inject(dialogFragment: LocalLoggerSwitchDialogFragment)

    @Component.Factory
    interface Factory {
        // The fragment passed here is bound as an instance, which is how the router's constructor
        // receives it.
        fun create(
            component: AppComponent,
            @BindsInstance dialogFragment: LocalLoggerSwitchDialogFragment
        ): LocalLoggerSwitchComponent
    }
}
