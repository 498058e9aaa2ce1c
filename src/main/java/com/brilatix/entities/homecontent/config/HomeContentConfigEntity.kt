/*
 * Top-level home-content configuration that maps to HomeContentConfig.
 */
package com.brilatix.entities.homecontent.config

import com.brilatix.app.data.homecontent.entities.config.HomeContentConfig

import java.io.Serializable

data class HomeContentConfigEntity(
    val header: String?,
    val utilityButtons: List<Any>?,
    val content: List<ConfigContentEntity>?,
) : Serializable {

    /**
     * Header and utility buttons pass through; each content entry is converted in order, and a
     * null list stays null.
     */
    fun toDataEntity(): HomeContentConfig = HomeContentConfig(
        header = header,
        utilityButtons = utilityButtons,
        content = content?.map { it.toDataEntity() },
    )
}
