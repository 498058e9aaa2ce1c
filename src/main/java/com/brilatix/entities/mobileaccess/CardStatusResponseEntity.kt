/*
 * Wraps an optional DataEntity and converts it into the data layer's CardStatusResponse. A missing
 * DataEntity is passed on as null.
 */
package com.brilatix.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.CardStatusResponse
import java.io.Serializable

data class CardStatusResponseEntity (
    val dataEntity: DataEntity?
) : Serializable {
    fun toDataEntity(): CardStatusResponse = CardStatusResponse(
        dataEntity?.toDataEntity()
    )
}
