package com.brilatix.app.data.verify.di

import com.brilatix.services.VerifyRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the verify binding from the
 * application graph.
 */
interface VerifyInjectionsProvider {
    fun verifyRepository(): VerifyRepository
}
