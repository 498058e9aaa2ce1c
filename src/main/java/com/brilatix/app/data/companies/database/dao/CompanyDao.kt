/*
 * Room access to the company table: reads one row by uuid, inserts or replaces a row, and deletes
 * all rows, each as a suspend call wrapped in a transaction.
 */
package com.brilatix.app.data.companies.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.companies.database.entities.CompanyDb

@Dao
abstract class CompanyDao {

    /**
     * Null when no row matches the uuid (always for a null uuid).
     */
    @Query("select * from company WHERE uuid = :companyUuid LIMIT 1")
    @Transaction
    abstract suspend fun getCompanyByUuid(companyUuid: String?): CompanyDb?

    @Insert(onConflict = REPLACE)
    @Transaction
    abstract suspend fun insertCompany(content: CompanyDb): Long

    /**
     * Deletes every company row with no filter.
     */
    @Query("delete from company")
    @Transaction
    abstract suspend fun clearCompanies()

}
