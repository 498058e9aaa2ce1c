/*
 * Dagger component with fragment scope that takes its upstream bindings from AppComponent and
 * installs CombinedWebViewModule; create must receive the fragment, and inject must then be called
 * on it.
 */
package com.brilatix.modules.webview.combined.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [CombinedWebViewModule::class]
)
interface CombinedWebViewComponent {

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: CombinedWebViewFragment
        ): CombinedWebViewComponent
    }

    fun inject(fragment: CombinedWebViewFragment)
}
