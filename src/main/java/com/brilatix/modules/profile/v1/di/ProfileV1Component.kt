/*
 * Builds a fragment-scoped graph on top of AppComponent. The factory binds the fragment instance,
 * so ProfileV1Router, which takes that fragment in its constructor, can be created before inject
 * fills the fragment's fields.
 */
package com.brilatix.modules.profile.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ProfileV1Module::class])
interface ProfileV1Component {
    fun inject(fragment: ProfileV1Fragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: ProfileV1Fragment): ProfileV1Component
    }
}
