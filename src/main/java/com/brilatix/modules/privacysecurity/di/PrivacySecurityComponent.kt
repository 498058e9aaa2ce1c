/*
 * Dagger component for the privacy and security fragment, scoped to FragmentScope. It takes
 * app-wide bindings from AppComponent and receives the fragment itself through its factory.
 */
package com.brilatix.modules.privacysecurity.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [PrivacySecurityModule::class],
    dependencies = [AppComponent::class]
)
interface PrivacySecurityComponent {

    fun inject(fragment: PrivacySecurityFragment)

    @Component.Factory
    interface Factory {
        // BindsInstance puts this fragment into the graph, so any binding in the component can
        // depend on it.
        fun create(component: AppComponent, @BindsInstance fragment: PrivacySecurityFragment): PrivacySecurityComponent
    }
}
