/*
 * Describes one configured home-content entry and maps it to the data-layer ConfigContent.
 */
package com.brilatix.entities.homecontent.config

import com.brilatix.app.data.homecontent.entities.config.ConfigContent
import com.brilatix.entities.homecontent.ConfigContentNameEntity

import java.io.Serializable

data class ConfigContentEntity(
    val name: ConfigContentNameEntity?,
    val endpoint: String?,
    val categories: String?,
    val content: String?,
) : Serializable {

    /**
     * Only name is converted, through its own toDataEntity; a null name gives null, and the string
     * fields pass through unchanged.
     */
    fun toDataEntity(): ConfigContent = ConfigContent(
        name = name?.toDataEntity(),
        endpoint = endpoint,
        categories = categories,
        content = content,
    )
}
