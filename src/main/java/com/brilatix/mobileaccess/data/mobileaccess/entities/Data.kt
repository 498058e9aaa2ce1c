package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.entities.mobileaccess.DataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The absent-key default for "state" is null, and an explicit JSON null also gives null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "state") val state: CardStatus? = null
) : Serializable {

    fun toDomainEntity(): DataEntity {
        return DataEntity(state)
    }
}
