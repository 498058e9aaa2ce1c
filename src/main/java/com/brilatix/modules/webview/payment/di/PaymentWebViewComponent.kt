/*
 * Dagger component, scoped per fragment, that builds the payment web view graph from what
 * AppComponent exposes and then injects the fragment.
 */
package com.brilatix.modules.webview.payment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [PaymentWebViewModule::class]
)
interface PaymentWebViewComponent {
    @Component.Factory
    interface Factory {
        fun create(
                component: AppComponent,
                @BindsInstance fragment: PaymentWebViewFragment
        ): PaymentWebViewComponent
    }

    fun inject(fragment: PaymentWebViewFragment)
}
