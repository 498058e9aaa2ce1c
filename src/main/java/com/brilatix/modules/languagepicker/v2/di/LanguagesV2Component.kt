/*
 * Dagger component for the language picker fragment, scoped per fragment and built on top of
 * AppComponent's exposed bindings plus the fragment instance itself; inject fills the fragment's
 * injected members.
 */
package com.brilatix.modules.languagepicker.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [LanguagesV2Module::class],
    dependencies = [AppComponent::class]
)
interface LanguagesV2Component {
    fun inject(fragment: LanguagesV2Fragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: LanguagesV2Fragment
        ): LanguagesV2Component
    }
}
