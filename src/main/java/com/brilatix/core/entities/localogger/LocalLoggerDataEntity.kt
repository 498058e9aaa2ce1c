/*
 * Holds one Serializable log record: SDK name, message, building, BLE state, time, optional error
 * and properties, and an event type.
 */
package com.brilatix.core.entities.localogger

import com.brilatix.core.entities.track.TrackEventType
import java.io.Serializable
import java.util.Date

data class LocalLoggerDataEntity(
    var sdkName: String,
    var message: String,
    var buildingUuid: String,
    var bleStatus: Boolean,
    var time: Date = Date(),
    var error: Throwable? = null,
    var properties: Map<String, Any>? = null,
    val eventType: TrackEventType? = TrackEventType.MAC_EVENT
) : Serializable {
    /**
     * Sets building to empty, BLE to false and eventType to null rather than the MAC_EVENT
     * default.
     */
    constructor(sdk: String, message: String) : this(
        sdk,
        message,
        "",
        false,
        Date(),
        null,
        null,
        null
    )
}
