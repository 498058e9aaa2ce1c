package com.brilatix.orderahead.data.entities.company

/**
 * The kind of vendor list; [typeName] is sent to the server as `order_type`.
 */
enum class CompanyType(val typeName: String) {
    PICK_UP("PICKUP"),
    DELIVERY("DELIVERY"),
    IN_PERSON("IN_PERSON")
}
