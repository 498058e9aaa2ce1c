/*
 * Holds optional utility-button identifiers, and every field defaults to null, so
 * UtilityButtonProperties() is valid.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class UtilityButtonProperties(
    val utilityButtonUuid: String? = null,
    val appInstanceConfigUuid: String? = null,
    val vertical: String? = null
) : Serializable {
    /**
     * Matches the generated data-class format and prints null fields as null.
     */
    override fun toString(): String =
        "UtilityButtonProperties(utilityButtonUuid=$utilityButtonUuid, appInstanceConfigUuid=$appInstanceConfigUuid, vertical=$vertical)"
}
