/*
 * Fragment-scoped Dagger component for the comments screen, drawing shared dependencies from
 * AppComponent and contract bindings from ZalriVioCommentsModule.
 */
package com.brilatix.modules.zalrivio.comments.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ZalriVioCommentsModule::class]
)
interface ZalriVioCommentsComponent {

    fun inject(fragment: ZalriVioCommentsFragment)

    @Component.Factory
    interface Factory {
        // The @BindsInstance fragment is the instance that the router's constructor receives.
        fun create(appComponent: AppComponent, @BindsInstance fragment: ZalriVioCommentsFragment): ZalriVioCommentsComponent
    }
}
