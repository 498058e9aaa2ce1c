/*
 * A logging sink: info and error entries take optional property maps, and sendLog and sendError
 * are shorter calls.
 */
package com.brilatix.core.di

interface EmbraceEventsListener {
    fun logInfo(
        message: String,
        properties: Map<String, Any>? = emptyMap(),
    )

    fun logError(
        message: String,
        error: Throwable? = null,
        properties: Map<String, Any>? = emptyMap(),
        allowScreenShots: Boolean = true,
    )

    fun sendLog(message: String)
    fun sendError(error: Throwable, message: String)
}
