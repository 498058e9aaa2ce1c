/*
 * Declares two reporting callbacks: an error with a message, and a plain message.
 */
package com.brilatix.livesafe.modules.emergencyoptions.di

interface EmbraceEventsListener {
    fun sendError(error: Throwable, message: String)
    fun sendLog(message: String)
}
