/*
 * Holds the resolvers read from JSON, empty by default, and maps them into an ExecutionEntity,
 * leaving a null list null.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.ExecutionEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Execution (
  @Json(name = "resolvers") val resolvers: List<Resolver>? = emptyList()
) : Serializable {

  fun toDomainEntity(): ExecutionEntity = ExecutionEntity(
      resolvers = resolvers?.map(Resolver::toDomainEntity)
  )
}
