/*
 * Serializable wrapper around a nullable, mutable card list that can be replaced.
 */
package com.brilatix.macmanager.entities

import java.io.Serializable

data class CardList(var cardList: MutableList<CardEntity>?) : Serializable
