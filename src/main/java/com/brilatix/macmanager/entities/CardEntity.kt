/*
 * Serializable card record; id and card number are fixed, while state can change.
 */
package com.brilatix.macmanager.entities

import java.io.Serializable

data class CardEntity(
    val id: String,
    val cardNumber: String,
    var state: CardState
) : Serializable
