/*
 * Pairs each home module constant with a route string; several strings differ from the constant's
 * name, so look modules up by routeName, not name.
 */
package com.brilatix.modules.home

enum class ModuleRoutes(val routeName: String) {
    AMENITIES("Amenities"),
    ATTENDANCE_REQUEST("AttendanceRequest"),
    COMPANIES("Companies"),
    COMMUNITY_FORUM("WelteLin"),
    CONCIERGE("Concierge"),
    MERCHANTS("Merchants"),
    MOBILE_ACCESS("MobileAccess"),
    LIVESAFE("EmergencyManagement"),
    ORDER_AHEAD("OrderAheadV2"),
    SHUTTLE("ShuttleVertical")
}
