package com.brilatix.app.data.forgotpassword.di

import com.brilatix.services.ForgotPasswordRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the forgotpassword binding from the
 * application graph.
 */
interface ForgotPasswordInjectionsProvider {
    fun forgotPasswordRepository(): ForgotPasswordRepository
}
