/*
 * Enumerates screen targets, each pairing a screenName used for lookup with a utilityButtonName
 * that is empty for several entries.
 */
package com.brilatix.modules.main.entities

enum class DeepLinkScreen(val screenName: String, val utilityButtonName: String) {
    Notifications("NotificationPreferences", ""),
    Discover("Discover", ""),
    Drawer("Drawer", ""),
    Profile("Profile", ""),
    ResourceBooking("ResourceBooking", "Resource Booking MiniApp"),
    ServiceBooking("ServiceBooking", "Service Requests MiniApp"),
    VisitorRegistration("VisitorRegistration", "Visitor Registration V2"),
    OrderAhead("OrderAhead", "OrderAhead"),
    MobileAccess("MobileAccess", ""),
    WorkOrder("WorkOrder", "WorkOrder"),
    Transit("Transit", "TransitScreen"),
    Parking("Parking", "ParkMobile"),
    Amenities("Amenities", "Amenities"),
    Spotlight("Spotlight", "");

    companion object {
        /**
         * Exact, case-sensitive match in declaration order, so the first match wins; a null or
         * unknown name returns null.
         */
        fun forScreenName(name: String?) = values().firstOrNull { name == it.screenName }
    }
}
