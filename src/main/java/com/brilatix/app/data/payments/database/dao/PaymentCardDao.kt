/*
 * Room DAO for the payment_card table, where readResource and saveResource simply forward to the
 * generated read-all and the replace-on-conflict insert.
 */
package com.brilatix.app.data.payments.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.payments.database.entities.PaymentCardDb

@Dao
abstract class PaymentCardDao {

    @Query("delete from payment_card")
    public abstract suspend fun clearPaymentCardsDatabase()

    @Transaction
    @Query("select * from payment_card")
    abstract suspend fun getPayments(): List<PaymentCardDb>

    /**
     * Rows whose primary key already exists are replaced, and the returned row IDs follow the
     * input order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPayments(payments: List<PaymentCardDb>): MutableList<Long>

    /**
     * An empty table comes back as an empty list, unlike PaymentDao.readResource.
     */
    suspend fun readResource(): List<PaymentCardDb> {
        return getPayments()
    }

    suspend fun saveResource(payments: List<PaymentCardDb>): List<Long> {
        return insertPayments(payments)
    }
}
