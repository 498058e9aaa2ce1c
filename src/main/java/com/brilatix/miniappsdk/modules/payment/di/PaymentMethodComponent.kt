/*
 * Dagger subcomponent that injects PaymentMethodFragment. Its factory binds the fragment instance
 * into the graph, so PaymentMethodRouter can receive that fragment through its constructor.
 */
package com.brilatix.miniappsdk.modules.payment.di

import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [PaymentMethodModule::class]
)
interface PaymentMethodComponent {

    fun inject(paymentMethodFragment: PaymentMethodFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: PaymentMethodFragment): PaymentMethodComponent
    }
}
