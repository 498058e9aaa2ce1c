/*
 * Kinds of track record, each mapped to a lowercase string in trackType.
 */
package com.brilatix.core.entities.track.v2

enum class TrackTypeEntityV2(val trackType: String) {
    TYPE_ACTION("action"),
    TYPE_USER_SURVEY_RESPONSE("user_survey_response"),
    TYPE_IMPRESSION("impression")
}
