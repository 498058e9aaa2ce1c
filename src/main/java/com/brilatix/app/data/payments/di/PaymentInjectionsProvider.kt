package com.brilatix.app.data.payments.di

import com.brilatix.services.PaymentsRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the payments binding from the
 * application graph.
 */
interface PaymentInjectionsProvider {
    fun paymentsRepository(): PaymentsRepository
}
