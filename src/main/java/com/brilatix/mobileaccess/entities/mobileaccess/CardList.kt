/*
 * Serializable holder for a nullable, mutable list of cards.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.macmanager.entities.CardEntity
import java.io.Serializable

data class CardList(
    var cardList: List<CardEntity>?
) : Serializable
