/*
 * Fragment-scoped component that depends on AppComponent. Its factory receives the
 * ProfileV2Fragment at creation, which makes the fragment available to NewProfileModule's bindings
 * before inject populates its fields.
 */
package com.brilatix.modules.profile.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [NewProfileModule::class])
interface ProfileV2Component {
    fun inject(fragment: ProfileV2Fragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: ProfileV2Fragment): ProfileV2Component
    }
}
