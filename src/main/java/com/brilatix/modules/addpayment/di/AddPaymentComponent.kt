/*
 * Builds the add-payment dependency graph from the app component and this screen's module, scoped
 * to one fragment, and injects that fragment's fields.
 */
package com.brilatix.modules.addpayment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [AddPaymentModule::class]
)
interface AddPaymentComponent {

    fun inject(fragment: AddPaymentFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment instance makes it injectable, which the router's constructor needs.
        fun create(component: AppComponent, @BindsInstance fragment: AddPaymentFragment): AddPaymentComponent
    }
}
