/*
 * Wraps the Trait list found under the JSON key utility_buttons; an absent key yields null.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraitUtilityButtons(
    @Json(name = "utility_buttons") val utilityButtons: List<Trait>? = null
)
