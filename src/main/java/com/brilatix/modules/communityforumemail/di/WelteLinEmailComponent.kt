/*
 * Dagger component that builds a fragment-scoped graph for the email fragment. It draws shared
 * bindings from AppComponent and the presenter and router bindings from WelteLinEmailModule.
 */
package com.brilatix.modules.communityforumemail.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [WelteLinEmailModule::class])
@FragmentScope
interface WelteLinEmailComponent {
    fun inject(fragment: WelteLinEmailFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so any binding in this graph may request it;
        // create must run before inject.
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: WelteLinEmailFragment
        ): WelteLinEmailComponent
    }
}
