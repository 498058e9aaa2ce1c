/*
 * Builds a fragment-scoped Dagger graph for the company details screen on top of the app
 * component, then injects the fragment.
 */
package com.brilatix.modules.companydetails.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [CompanyDetailsModule::class])
interface CompanyDetailsComponent {

    @Component.Factory
    interface Factory {
        /**
         * The fragment is bound as an instance, so bindings in this graph can request it directly.
         */
        fun create(
            component: AppComponent,
            @BindsInstance fragment: CompanyDetailsFragment
        ): CompanyDetailsComponent
    }

    fun inject(fragment: CompanyDetailsFragment)
}
