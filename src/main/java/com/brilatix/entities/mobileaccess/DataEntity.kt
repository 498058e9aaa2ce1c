/*
 * Wraps an optional CardStatus and converts it into the data layer's Data, passing the same state
 * value straight across.
 */
package com.brilatix.entities.mobileaccess

import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.data.mobileaccess.entities.Data
import java.io.Serializable

data class DataEntity (
        val state: CardStatus?
        ) : Serializable {
        fun toDataEntity(): Data = Data(
                state
        )
}
