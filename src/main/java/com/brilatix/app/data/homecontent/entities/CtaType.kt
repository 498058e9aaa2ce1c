package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.CtaTypeEntity

/**
 * type holds the wire string of each constant; forTypeName matches against it.
 */
enum class CtaType(val type: String) {

    NONE("NONE"),
    DEEP_LINK("DEEP_LINK"),
    INTERNAL_LINK("INTERNAL_LINK"),
    EXTERNAL_URL("EXTERNAL_URL"),
    NATIVE_LINK("NATIVE_LINK"),
    MICRO_FRONTEND("MICRO_FRONTEND"),
    CLAIM("CLAIM");

    /** The domain type of the same name; NONE has none and gives null. */
    fun toDomainEntity(): CtaTypeEntity? = CtaTypeEntity.values().firstOrNull { it.name == name }

    companion object {
        fun forTypeName(type: String?): CtaType? = values().firstOrNull { it.type == type }
    }
}
