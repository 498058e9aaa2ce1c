/*
 * Names how a session began, each with a PascalCase string in initiator.
 */
package com.brilatix.core.entities.track.v2

enum class TrackSessionInitiatorV2(val initiator: String) {
    USER_INITIATED("UserInitiated"),
    PUSH_NOTIFICATION("PushNotification"),
    DEEPLINK("Deeplink"),
    PUSH_WITH_DEEPLINK("PushWithDeeplink")
}
