package com.brilatix.app.data.weltelin.di

import com.brilatix.services.WelteLinRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the weltelin binding from the
 * application graph.
 */
interface WelteLinInjectionsProvider {
    fun welteLinRepository(): WelteLinRepository
}
