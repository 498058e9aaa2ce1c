/*
 * Implemented by the application context, which PaymentMethodFragment casts to in order to get its
 * component.
 */
package com.brilatix.miniappsdk.modules.payment.di

import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment

interface PaymentMethodComponentProvider {

    fun providePaymentsComponent(fragment: PaymentMethodFragment): PaymentMethodComponent

}
