/*
 * Supplies the companies repository through injection, passing the context, API service and
 * company DAO unchanged to the base implementation, which holds all its behaviour.
 */
package com.brilatix.app.data.companies.repositories

import android.content.Context
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.services.CompaniesApiService
import javax.inject.Inject

class CompaniesRepositoryImpl @Inject constructor(
    context: Context,
    service: CompaniesApiService,
    companyDao: CompanyDao
) : BaseCompaniesRepositoryImpl(context, service, companyDao)
