/*
 * Fragment-scoped Dagger graph for the picker. The factory takes the app component and binds the
 * fragment instance itself, and inject then fills the fragment's fields.
 */
package com.brilatix.modules.languagepicker.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [LanguagesV1Module::class]
)
interface LanguagesV1Component {

    fun inject(fragment: LanguagesV1Fragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: LanguagesV1Fragment): LanguagesV1Component
    }
}
