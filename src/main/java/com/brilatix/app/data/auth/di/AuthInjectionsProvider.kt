package com.brilatix.app.data.auth.di

import com.brilatix.services.AuthRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the auth binding from the
 * application graph.
 */
interface AuthInjectionsProvider {
    fun authRepository(): AuthRepository
}
