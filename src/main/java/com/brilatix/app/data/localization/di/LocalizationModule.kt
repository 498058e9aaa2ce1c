/*
 * Binds LocalizedStringsProviderImpl as the single LocalizedStringsProvider instance Dagger
 * supplies wherever the interface is injected.
 */
package com.brilatix.app.data.localization.di

import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import com.brilatix.core.services.LocalizedStringsProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LocalizationModule {

    @Singleton
    @Binds
    abstract fun bindLocalizedStringsProvider(localizedStringsProvider: LocalizedStringsProviderImpl):
            LocalizedStringsProvider
}
