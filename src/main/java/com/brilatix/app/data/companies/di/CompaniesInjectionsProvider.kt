package com.brilatix.app.data.companies.di

import com.brilatix.services.CompaniesRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the companies binding from the
 * application graph.
 */
interface CompaniesInjectionsProvider {
    fun companiesRepository(): CompaniesRepository
}
