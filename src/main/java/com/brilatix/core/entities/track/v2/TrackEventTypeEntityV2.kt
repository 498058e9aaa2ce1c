/*
 * Lists the event names a track record can carry, each holding its string in eventType.
 */
package com.brilatix.core.entities.track.v2

/**
 * Each eventType is its constant name in lowercase, e.g. CONTENT_CLICK gives content_click.
 */
enum class TrackEventTypeEntityV2(val eventType: String) {
    CONTENT_CLICK("content_click"),
    SCREEN_IMPRESSION("screen_impression"),
    APP_LAUNCH("app_launch"),
    COMPANY_DIRECTORY_LIVE_VIEW_IMPRESSION("company_directory_live_view_impression"),
    COMPANY_DIRECTORY_COMPANY_VIEW_IMPRESSION("company_directory_company_view_impression"),
    COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK("company_directory_company_cta_button_click"),
    ACCESS_ATTEMPT("access_attempt"),
    UTILITY_BUTTON_CLICK("utility_button_click"),
    CONTENT_CTA_CLICK("content_cta_click")
}
