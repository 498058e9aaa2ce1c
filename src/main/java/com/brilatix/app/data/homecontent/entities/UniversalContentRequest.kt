/*
 * Pairs a building UUID and content UUID, both required, non-null strings.
 */
package com.brilatix.app.data.homecontent.entities

data class UniversalContentRequest(
    val buildingUuid : String,
    val contentUuid : String
)
