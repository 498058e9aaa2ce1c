/*
 * Serializable cache record for one card, with state and range flags.
 */
package com.norvevik.openpathcontroller.entities

import com.brilatix.macmanager.entities.CardState

import java.io.Serializable

data class OPCacheItem(
    var id: String? = "",
    var cardNumber: String? = "",
    var type: String? = ""
): Serializable {
    /**
     * As body properties, state and inRange are ignored by equals, hashCode and copy.
     */
    var state: CardState? = null
    var inRange: Boolean? = false
}
