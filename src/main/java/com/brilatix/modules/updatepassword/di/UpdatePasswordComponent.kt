/*
 * Dagger component that injects an UpdatePasswordFragment within FragmentScope. It draws shared
 * bindings from AppComponent and gets the presenter and router from UpdatePasswordModule.
 */
package com.brilatix.modules.updatepassword.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [UpdatePasswordModule::class])
interface UpdatePasswordComponent {

    fun inject(fragment: UpdatePasswordFragment)

    @Component.Factory
    interface Factory {

        // Because the fragment is bound as an instance, objects built in this graph can request
        // the fragment itself.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: UpdatePasswordFragment
        ): UpdatePasswordComponent
    }
}
