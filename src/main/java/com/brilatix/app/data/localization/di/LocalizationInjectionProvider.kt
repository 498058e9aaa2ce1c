package com.brilatix.app.data.localization.di

import com.brilatix.core.services.LocalizedStringsProvider

/**
 * AppComponent extends this, so a feature holding only this type can get the localization binding from the
 * application graph.
 */
interface LocalizationInjectionProvider {
    fun localizedStringsProvider(): LocalizedStringsProvider
}
