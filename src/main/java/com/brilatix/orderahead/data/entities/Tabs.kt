package com.brilatix.orderahead.data.entities

/**
 * The order-ahead tabs; [tabName] is the value the module's `availableTabs` trait lists.
 */
enum class Tabs(val tabName: String) {
    PICK_UP_TAB("PICKUP"),
    DELIVERY_TAB("DELIVERY"),
    IN_PERSON_TAB("IN_PERSON")
}
