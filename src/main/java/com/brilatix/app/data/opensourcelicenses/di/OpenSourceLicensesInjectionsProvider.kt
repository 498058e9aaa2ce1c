package com.brilatix.app.data.opensourcelicenses.di

import com.brilatix.services.OpenSourceLicensesRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the opensourcelicenses binding from the
 * application graph.
 */
interface OpenSourceLicensesInjectionsProvider {
    fun openSourceLicensesRepository(): OpenSourceLicensesRepository
}
