/*
 * Room database holding the payment and payment_card tables, exposing one DAO for each and a
 * single shared instance per process.
 */
package com.brilatix.app.data.payments.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.TypeConverters
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.database.entities.PaymentCardDb
import com.brilatix.app.data.payments.database.entities.PaymentDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * Raising this version without migrations makes Room drop and recreate the tables, because of the
 * destructive fallback below, so stored payments and cards are lost.
 */
@Database(
    entities = [PaymentDb::class, PaymentCardDb::class],
    version = 1693492383,
    exportSchema = false
)
@TypeConverters(BaseConverters::class)
abstract class PaymentDatabase : BaseRoomDatabase() {

    abstract fun paymentsDao(): PaymentDao

    abstract fun paymentCardsDao(): PaymentCardDao

    companion object {

        @Volatile
        private var instance: PaymentDatabase? = null

        /**
         * Double-checked locking: the volatile field is read again inside the lock so two threads
         * can't both build a database. The application context is passed so no shorter-lived
         * context is held.
         */
        fun getInstance(context: Context): PaymentDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    PaymentDatabase::class.java,
                    "PaymentDatabase"
                ).fallbackToDestructiveMigration()
                    .build().also { instance = it }
            }
    }
}
