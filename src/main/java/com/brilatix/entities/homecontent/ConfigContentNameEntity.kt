package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.config.ConfigContentName

enum class ConfigContentNameEntity {
    CONTENT_CATEGORIES,
    PROMOTED_CONTENT;

    fun toDataEntity(): ConfigContentName = ConfigContentName.valueOf(name)
}
