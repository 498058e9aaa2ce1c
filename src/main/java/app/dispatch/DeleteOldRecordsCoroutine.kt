package app.dispatch

import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

/**
 * Removes old recorded HTTP transactions, then old recorded throwables, using [untilLongMillis] as the threshold.
 */
suspend fun deleteOldRecords(untilLongMillis: Long) {
    // Transactions are deleted first; throwables are deleted only after that call completes, and
    // stay in place if it throws.
    RepositoryProvider.transaction().deleteOldTransactions(untilLongMillis)
    RepositoryProvider.throwable().deleteOldThrowables(untilLongMillis)
}
