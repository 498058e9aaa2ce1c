package com.brilatix.entities.homecontent

/**
 * What a content item's call-to-action button does.
 */
enum class CtaTypeEntity {
    DEEP_LINK,
    INTERNAL_LINK,
    EXTERNAL_URL,
    NATIVE_LINK,
    MICRO_FRONTEND,
    CLAIM
}
