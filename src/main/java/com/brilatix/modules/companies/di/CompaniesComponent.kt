/*
 * A Dagger component that lives for one CompaniesFragment and builds its graph from AppComponent's
 * exposed bindings plus CompaniesModule. The factory binds the fragment instance itself into the
 * graph, and inject then fills that fragment's fields.
 */
package com.brilatix.modules.companies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.companies.view.CompaniesFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [CompaniesModule::class]
)
interface CompaniesComponent {

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: CompaniesFragment
        ): CompaniesComponent
    }

    fun inject(fragment: CompaniesFragment)
}
