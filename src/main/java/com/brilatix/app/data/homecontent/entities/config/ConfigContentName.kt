package com.brilatix.app.data.homecontent.entities.config

import com.brilatix.entities.homecontent.ConfigContentNameEntity

/** Which home-screen section a config entry describes; NONE when the entry names none. */
enum class ConfigContentName {
    NONE,
    CONTENT_CATEGORIES,
    PROMOTED_CONTENT;

    fun toDomainEntity(): ConfigContentNameEntity? = when (this) {
        NONE -> null
        CONTENT_CATEGORIES -> ConfigContentNameEntity.CONTENT_CATEGORIES
        PROMOTED_CONTENT -> ConfigContentNameEntity.PROMOTED_CONTENT
    }
}
