/*
 * Builds the fragment-scoped object graph for the missing-credentials dialog on top of the app
 * graph. The factory binds the fragment itself so the router can receive it, and inject then fills
 * the fragment's fields.
 */
package com.brilatix.modules.nopermissions.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [MissingCredentialsModule::class]
)
interface MissingCredentialsComponent {

    fun inject(fragment: MissingCredentialsDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: MissingCredentialsDialogFragment
        ): MissingCredentialsComponent
    }
}
