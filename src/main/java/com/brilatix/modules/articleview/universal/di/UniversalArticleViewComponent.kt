/*
 * Dagger component with one instance per article view fragment; it takes shared bindings from
 * AppComponent and adds the presenter and router bindings from UniversalArticleViewModule.
 */
package com.brilatix.modules.articleview.universal.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [UniversalArticleViewModule::class])
interface UniversalArticleViewComponent {

    fun inject(articleViewFragment: UniversalArticleViewFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so classes in this graph can receive it by
        // injection; inject fills the fragment's fields afterwards.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: UniversalArticleViewFragment)
        :
                UniversalArticleViewComponent
    }
}
