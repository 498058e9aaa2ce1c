/*
 * Dagger component for the payments screen that takes shared bindings from the app component and
 * binds the fragment itself as an instance, so the router can receive it through its constructor.
 */
package com.brilatix.modules.payment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.payment.view.PaymentsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [PaymentsModule::class]
)
interface PaymentsComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: PaymentsFragment
        ): PaymentsComponent
    }

    fun inject(paymentsFragment: PaymentsFragment)
}
