/*
 * Enum of tracked content kinds, each paired with a readable display label.
 */
package com.brilatix.app.data.track.entities.v1

enum class TrackEventV1ContentType(val displayName: String) {
    EVENT("Event"),
    DEAL("Deal"),
    POST("Post")
}
