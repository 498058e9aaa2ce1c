/*
 * Handles one card-status response. When the state is REQUESTED, it stores the current time under
 * "start_time" in the presenter's shared preferences, and the presenter reads that value to decide
 * whether the 24-hour request block has passed. For every response it also sends a local HID log
 * event carrying the state.
 */
package com.brilatix.mobileaccess.modules.requestaccess.presenter

import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.utils.isBluetoothEnabled
import com.brilatix.mobileaccess.utils.sendLocalLoggerEvent
import kotlinx.coroutines.CoroutineScope

import java.util.Date

class CardStatusHandler(
    private val entity: CardStatusResponseEntity,
    private val presenter: RequestAccessPresenter
) {

    fun handle() {
       // Only REQUESTED writes a time; a null data entity or any other state leaves the previously
       // stored start time unchanged.
       when(entity.dataEntity?.state) {
           CardStatus.REQUESTED -> {
               presenter.sharedPreferences.edit().putLong("start_time", Date().time).apply()
           }
           else -> null
        }
        // A null data entity or state is logged as the text "null", because toString on a nullable
        // Kotlin value returns that string.
        val status = mapOf("status" to entity.dataEntity?.state.toString())

        sendLocalLoggerEvent(
            presenter.localLoggerListener, presenter.sharedPreferences,
            MacImplementation.HID.implementation, "get card status api /acs-state",
            isBluetoothEnabled(), null, TrackEventType.HID_LOG,
            status
        )
    }
}

/**
 * One collected card status as the block the presenter runs on the main dispatcher.
 */
internal fun cardStatusUpdate(
    entity: CardStatusResponseEntity,
    presenter: RequestAccessPresenter
): suspend CoroutineScope.() -> Unit = { CardStatusHandler(entity, presenter).handle() }
