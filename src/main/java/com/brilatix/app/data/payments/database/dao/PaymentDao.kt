/*
 * Room DAO for the payment table with a clear, bulk and single replace-on-conflict inserts, and a
 * read-all that readResource turns into a non-empty list of rebuilt PaymentDb objects.
 */
package com.brilatix.app.data.payments.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.payments.database.entities.PaymentDb

@Dao
abstract class PaymentDao {

    @Query("delete from payment")
    public abstract suspend fun clearPaymentsDatabase()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPayments(payments: List<PaymentDb>): MutableList<Long>

    /**
     * Returns the row ID of the inserted or replacing row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPayment(payment: PaymentDb): Long

    @Transaction
    @Query("select * from payment")
    abstract suspend fun getPayments(): List<PaymentDb>

    // Returns fresh copies of the stored payments; an empty table counts as missing data.
    suspend fun readResource(): List<PaymentDb> {
        // Arguments are positional, so a new PaymentDb field must be added here in constructor
        // order, and two same-typed fields swapped would compile and silently exchange values.
        // Zero rows throw NullPointerException with the message below, so callers have to catch
        // it, while one row or more is returned as built.
        return getPayments().map { payment ->
            PaymentDb(
                payment.id,
                payment.userId,
                payment.paymentMethodType,
                payment.paymentMethodStripeSourceId,
                payment.paymentMethodTokenizationMethod,
                payment.paymentMethodName,
                payment.paymentMethodAddressCity,
                payment.paymentMethodAddressCountry,
                payment.paymentMethodAddressLine1,
                payment.paymentMethodAddressLine2,
                payment.paymentMethodAddressState,
                payment.paymentMethodAddressZip,
                payment.paymentMethodCountry,
                payment.cardBrand,
                payment.cardCvcCheck,
                payment.cardLastFour,
                payment.cardExpMonth,
                payment.cardExpYear,
                payment.cardId,
                payment.paymentGatewayId,
                payment.paymentToken,
                payment.createdAt,
                payment.updatedAt,
                payment.deletedAt,
                payment.defaultIs
            )
        }.takeIf { it.isNotEmpty() } ?: throw NullPointerException("Database does not contain required data")
    }

    /**
     * Inserts with replace, so a payment whose primary key is already stored overwrites the stored
     * row.
     */
    suspend fun saveResource(payments: List<PaymentDb>): List<Long> {
        return insertPayments(payments)
    }
}
