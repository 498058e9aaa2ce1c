package com.brilatix.orderahead.data.entities

/**
 * Availability of a category, menu item, add-on group or add-on as the server sends it.
 */
enum class MenuStatus {
    ACTIVE,
    INACTIVE
}
