package com.brilatix.app.data.webidentity.entities

import com.brilatix.entities.webidentity.SessionRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated adapter maps "building_uuid"; a missing key leaves the Kotlin default of null.
 */
@JsonClass(generateAdapter = true)
data class SessionRequest(@Json(name = "building_uuid")
                          val buildingUuid: String? = null) : Serializable {
  /**
   * A null buildingUuid passes through unchanged.
   */
  fun toDomainEntity() = SessionRequestEntity(buildingUuid = buildingUuid)
}
