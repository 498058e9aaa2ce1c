/*
 * Wraps a nullable list of cache items and maps it to a CardList; mock items convert into READY
 * cache items.
 */
package com.norvevik.openpathcontroller.entities

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardList
import com.brilatix.macmanager.entities.CardState

import java.io.Serializable

data class OPCacheItemList(var itemsList: ArrayList<OPCacheItem>?): Serializable {

    companion object {
        /**
         * Null fields fall back to empty strings and READY.
         */
        fun toCardEntity(item: OPCacheItem): CardEntity = CardEntity(
            item.id ?: "",
            item.cardNumber ?: "",
            item.state ?: CardState.READY
        )

        /**
         * The item's name becomes the card number.
         */
        fun toOpCacheItem(item: MockOpenpathItem): OPCacheItem =
            OPCacheItem(item.id.toString(), item.name, item.type).apply {
                inRange = item.isInRange
                state = CardState.READY
            }
    }

    fun isEmpty(): Boolean {
        // A null list also counts as empty.
        return isNull() || itemsList?.isEmpty() == true
    }

    fun isNull(): Boolean {
        return itemsList == null
    }

    fun toCardList(): CardList =
        CardList(cardList = itemsList?.map { toCardEntity(it) }?.toMutableList() ?: mutableListOf())
}
