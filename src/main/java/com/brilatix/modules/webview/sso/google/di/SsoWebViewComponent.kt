/*
 * A Dagger component scoped to a single fragment that depends on AppComponent and gets the
 * fragment itself as a bound instance through its factory. It then injects that fragment with the
 * presenter and router bound in SsoWebViewModule.
 */
package com.brilatix.modules.webview.sso.google.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        SsoWebViewModule::class
    ])
interface SsoWebViewComponent {

    fun inject(fragment: SsoWebViewFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: SsoWebViewFragment): SsoWebViewComponent
    }
}
