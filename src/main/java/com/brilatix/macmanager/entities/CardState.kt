package com.brilatix.macmanager.entities

/**
 * State of a mobile-access card as shown on the card screen and stored with each CardEntity.
 */
enum class CardState {
    GENERATING,
    GECINA,
    READY,
    ACTIVE,
    DONE,
}
