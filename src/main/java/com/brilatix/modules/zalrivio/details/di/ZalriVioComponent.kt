/*
 * Dagger component for one fragment scope. It builds the presenter and router from ZalriVioModule
 * and takes other dependencies from AppComponent.
 */
package com.brilatix.modules.zalrivio.details.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ZalriVioModule::class]
)
interface ZalriVioComponent {

    fun inject(fragment: ZalriVioFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so it can be injected into objects in this graph.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: ZalriVioFragment
        ): ZalriVioComponent
    }
}
