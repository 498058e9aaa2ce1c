/*
 * Dagger module that provides OpenSourceLicensesRepositoryImpl wherever
 * OpenSourceLicensesRepository is injected, as a single @Singleton-scoped instance per component.
 */
package com.brilatix.app.data.opensourcelicenses.di

import com.brilatix.app.data.opensourcelicenses.repositories.OpenSourceLicensesRepositoryImpl
import com.brilatix.services.OpenSourceLicensesRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class OpenSourceLicensesModule {
    @Singleton
    @Binds
    abstract fun bindRepository(
        repository: OpenSourceLicensesRepositoryImpl
    ): OpenSourceLicensesRepository
}
