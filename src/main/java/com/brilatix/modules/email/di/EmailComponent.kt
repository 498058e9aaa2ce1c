/*
 * Fragment-scoped Dagger component. The factory takes the app component for shared dependencies
 * and binds the given EmailFragment instance, so EmailRouter can receive it in its constructor.
 */
package com.brilatix.modules.email.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.email.view.EmailFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [EmailModule::class])
interface EmailComponent {

    fun inject(emailFragment: EmailFragment)

    @Component.Factory
    interface Factory {
        fun create(
                component: AppComponent,
                @BindsInstance fragment: EmailFragment
        ): EmailComponent
    }
}
