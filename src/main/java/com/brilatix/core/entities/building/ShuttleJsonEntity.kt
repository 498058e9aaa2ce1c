/*
 * A serializable value type; only id is non-null, while name and publicBuildingId may be absent.
 */
package com.brilatix.core.entities.building

import java.io.Serializable

data class ShuttleJsonEntity(
    val id: Long,
    val name: String?,
    val publicBuildingId: Long?
) : Serializable
