/*
 * Lists tracking event kinds, each paired with a display name string that does not always follow
 * the constant name's wording or casing.
 */
package com.brilatix.core.entities.track

enum class TrackEventType(val displayName: String) {
    CLICK("Click"),
    BANNER_CLICK("Banner Click"),
    CONTENT_CLICKED("Content Clicked"),
    CONTENT_POST_CTA_CLICKED("Content Post CTA Clicked"),
    CONTENT_VIEWED("Content Viewed"),
    ORDER_AHEAD_MENU_OPENED("Order Ahead Menu Opened"),
    ORDER_AHEAD_ORDER_STARTED("Order Ahead Order Started"),
    /**
     * The display name carries an "Order Ahead" prefix that the constant name lacks.
     */
    CHECKOUT_INITIATED("Order Ahead Checkout Initiated"),
    SHARE_LINK_BUTTON_CLICKED("Share Link Button Clicked"),
    UTILITY_BUTTON_CLICKED("Utility Button Clicked"),
    LINK_IN_POST_CLICKED("Link In Post Clicked"),
    AMENITY_POST_CLICKED("Amenity Post Clicked"),
    OPENPATH_LOG("Openpath instance"),
    PROXY_LOG("Proxy instance"),
    HID_LOG("HID instance"),
    DALLANEX_LOG("Dallanex instance"),
    REFERRAL_LINK_CONSUMED("Referral Link Consumed"),
    USER_SURVEY_RESPONSE("User Survey Response"),
    /**
     * MAC_EVENT is the default eventType of LocalLoggerDataEntity's primary constructor.
     */
    MAC_EVENT("Mobile Access event"),
    SWIFT_CONNECT_LOG("Swift Connect"),
    /**
     * These SC_ constants take names with a zalmelia_ prefix rather than the SC letters.
     */
    SC_CONNECT("zalmelia_connect"),
    SC_ADD_CARD("zalmelia_addCard"),
    SC_ERROR("zalmelia_error"),
    LIFTOFF_LOG("Liftoff instance"),
    HOMESCREEN_IMPRESSION("homescreen_impression"),
    STID_LOG("Stid instance"),

    /**
     * These company directory events use snake_case names equal to the lowercased constant.
     */
    COMPANY_DIRECTORY_LIVE_VIEW_IMPRESSION("company_directory_live_view_impression"),
    COMPANY_DIRECTORY_COMPANY_VIEW_IMPRESSION("company_directory_company_view_impression"),
    COMPANY_DIRECTORY_COMPANY_CTA_BUTTON_CLICK("company_directory_company_cta_button_click"),
}
