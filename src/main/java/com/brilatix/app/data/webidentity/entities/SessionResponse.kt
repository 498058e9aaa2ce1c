package com.brilatix.app.data.webidentity.entities

import com.brilatix.entities.webidentity.SessionResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SessionResponse(@Json(name = "data")
                           val sessionData: SessionData? = null) : Serializable {
  /**
   * A missing or null "data" gives an entity whose sessionData is null; otherwise the nested value
   * is converted too.
   */
  fun toDomainEntity(): SessionResponseEntity {
    return SessionResponseEntity(
        sessionData = sessionData?.toDomainEntity())
  }
}
