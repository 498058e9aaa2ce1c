/*
 * Wraps card status data and converts it to CardStatusResponse, passing a null dataEntity through
 * as null.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.CardStatusResponse
import java.io.Serializable

data class CardStatusResponseEntity(val dataEntity: DataEntity?): Serializable {
    fun toDataEntity() = CardStatusResponse(dataEntity?.toDataEntity())
}
