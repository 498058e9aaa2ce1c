/*
 * A serializable value type whose only required field is uuid.
 */
package com.brilatix.core.entities.building

import java.io.Serializable

data class SecondaryContentEntity(
    val uuid: String,
    val name: String?,
    val imageUrl: String?,
    val publicBuildingId: Long?
) : Serializable
