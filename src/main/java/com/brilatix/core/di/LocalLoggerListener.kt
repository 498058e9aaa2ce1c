/*
 * A local log contract with a log entry point that can be flagged for Helix, clearLogs, a String
 * export per log type, and Embrace and Helix enable flags.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity

interface LocalLoggerListener {
    val logs: List<LocalLoggerDataEntity?>
    val accessOverviewData: List<LocalLoggerDataEntity>
    fun log(locaLoggerData: LocalLoggerDataEntity, sendHelix: Boolean = false)
    fun clearLogs()
    fun exportLogs(logType: String): String
    fun isRealSdk(sdk: String): Boolean
    val enableEmbrace: Boolean
    val enableHelix: Boolean
}
