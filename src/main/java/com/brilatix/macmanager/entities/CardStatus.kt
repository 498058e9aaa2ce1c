/*
 * The three statuses a card can have: active, pending or requested.
 */
package com.brilatix.macmanager.entities

enum class CardStatus {
    ACTIVE,
    PENDING,
    REQUESTED
}
