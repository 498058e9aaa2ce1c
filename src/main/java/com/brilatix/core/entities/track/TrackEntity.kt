/*
 * Pairs a tracking event type with its optional, replaceable property map.
 */
package com.brilatix.core.entities.track

import java.io.Serializable

data class TrackEntity(
    val eventType: TrackEventType?,
    var properties: Map<String, Any>?
) : Serializable
