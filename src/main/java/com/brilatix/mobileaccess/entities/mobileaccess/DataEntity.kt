/*
 * Carries a nullable card state and converts it one-to-one into the data-layer Data type.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.data.mobileaccess.entities.Data
import java.io.Serializable

data class DataEntity(val state: CardStatus?): Serializable {
    fun toDataEntity() = Data(state)
}
