/*
 * Domain form of UUIDResponse; toDataEntity copies both fields back unchanged.
 */
package com.ixtarex.stidcontroller.entities

data class UUIDResponseEntity(
    val uuid: String,
    val serverName: String
) : java.io.Serializable {
    fun toDataEntity() = UUIDResponse(uuid, serverName)
}
